/*
 * Holds one account snapshot read from JSON through Gson names: current and cumulative diamonds,
 * blue diamonds and game coins, score, grade, timestamps, and income and withdrawal figures. It
 * converts both ways with RealmUserAccount. realmValueOf builds an instance from a realm object
 * and returns null for null. getRealmData builds a new realm object from the current fields. Both
 * conversions pass nineteen values by position, so the order in each constructor call must match
 * the other side's parameter list. After construction only diamondCurrNum, gameCoinCurrNum, score
 * and grade can change, through their setters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmUserAccount;

import java.io.Serializable;

public class UserAccount implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds while the fields stay compatible;
     * change it only when the serialized form must break.
     */
    private static final long serialVersionUID = -6492323841206551934L;

    @SerializedName(value = "id")
    private int id;                                     // id

    @SerializedName(value = "userId")
    private int userId;                                 // 用户ID

    @SerializedName(value = "diamondCurrNum")
    private int diamondCurrNum;                         // 钻石数量

    @SerializedName(value = "blueDiamondCurrNum")
    private int blueDiamondCurrNum;                     // 蓝钻数量

    /**
     * Game coin amounts, both current and cumulative, are long while diamond counts are int. Keep
     * these types when copying values, because narrowing a long to int drops high bits.
     */
    @SerializedName(value = "gameCoinCurrNum")
    private long gameCoinCurrNum;                      // 游戏币数量

    @SerializedName(value = "diamondHisAllNum")
    private int diamondHisAllNum;                       // 历史累计钻石数量

    @SerializedName(value = "blueDiamondHisAllNum")
    private int blueDiamondHisAllNum;                   // 累计蓝钻

    @SerializedName(value = "gameCoinHisAllNum")
    private long gameCoinHisAllNum;                    // 累计游戏币

    @SerializedName(value = "score")
    private int score;                                 // 积分

    @SerializedName(value = "grade")
    private int grade;                                 // 用户等级

    @SerializedName(value = "createTime")
    private long createTime;                           // 创建时间

    @SerializedName(value = "updateTime")
    private long updateTime;                           // 更新时间

    @SerializedName(value = "handselPropsDiamond")
    private long handselPropsDiamond;

    @SerializedName(value = "gradeRate")
    private int gradeRate;

    @SerializedName(value = "allIncome")
    private int allIncome;                              // 累计收入金额

    @SerializedName(value = "todayWithdrawIncome")
    private int todayWithdrawIncome;                    // 今日提现金额

    @SerializedName(value = "withdrawIncome")
    private int withdrawIncome;                         // 提现金额

    @SerializedName(value = "todayWithdrawBlueDiamond")
    private int todayWithdrawBlueDiamond;               // 今日提现蓝钻

    @SerializedName(value = "haveWithdrawIncom")
    private int haveWithdrawIncom;                      // 累计提现

    /**
     * Takes all nineteen values by position. Long runs share a type, such as the five ints from
     * allIncome to haveWithdrawIncom, so swapped arguments compile without error. Check the order
     * against realmValueOf and getRealmData whenever a parameter is added or moved.
     */
    public UserAccount(int id,
                       int userId,
                       int diamondCurrNum,
                       int blueDiamondCurrNum,
                       long gameCoinCurrNum,
                       int diamondHisAllNum,
                       int blueDiamondHisAllNum,
                       long gameCoinHisAllNum,
                       int score,
                       int grade,
                       long createTime,
                       long updateTime,
                       long handselPropsDiamond,
                       int gradeRate,
                       int allIncome,
                       int todayWithdrawIncome,
                       int withdrawIncome,
                       int todayWithdrawBlueDiamond,
                       int haveWithdrawIncom) {
        this.id = id;
        this.userId = userId;
        this.diamondCurrNum = diamondCurrNum;
        this.blueDiamondCurrNum = blueDiamondCurrNum;
        this.gameCoinCurrNum = gameCoinCurrNum;
        this.diamondHisAllNum = diamondHisAllNum;
        this.blueDiamondHisAllNum = blueDiamondHisAllNum;
        this.gameCoinHisAllNum = gameCoinHisAllNum;
        this.score = score;
        this.grade = grade;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.handselPropsDiamond = handselPropsDiamond;
        this.gradeRate = gradeRate;
        this.allIncome = allIncome;
        this.todayWithdrawIncome = todayWithdrawIncome;
        this.withdrawIncome = withdrawIncome;
        this.todayWithdrawBlueDiamond = todayWithdrawBlueDiamond;
        this.haveWithdrawIncom = haveWithdrawIncom;
    }

    /**
     * Returns null for a null argument. Otherwise it copies each realm getter straight into the
     * constructor in order, reading handselPropsDiamond through getHandselPropsDiamondt. Grade is
     * copied as stored, so a negative value is kept in the field and clamped only by getGrade.
     */
    public static UserAccount realmValueOf(RealmUserAccount realmUserAccount) {
        return realmUserAccount == null ? null : new UserAccount(
                realmUserAccount.getId(),
                realmUserAccount.getUserId(),
                realmUserAccount.getDiamondCurrNum(),
                realmUserAccount.getBlueDiamondCurrNum(),
                realmUserAccount.getGameCoinCurrNum(),
                realmUserAccount.getDiamondHisAllNum(),
                realmUserAccount.getBlueDiamondHisAllNum(),
                realmUserAccount.getGameCoinHisAllNum(),
                realmUserAccount.getScore(),
                realmUserAccount.getGrade(),
                realmUserAccount.getCreateTime(),
                realmUserAccount.getUpdateTime(),
                realmUserAccount.getHandselPropsDiamondt(),
                realmUserAccount.getGradeRate(),
                realmUserAccount.getAllIncome(),
                realmUserAccount.getTodayWithdrawIncome(),
                realmUserAccount.getWithdrawIncome(),
                realmUserAccount.getTodayWithdrawBlueDiamond(),
                realmUserAccount.getHaveWithdrawIncom()
        );
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getDiamondCurrNum() {
        return diamondCurrNum;
    }

    public void setDiamondCurrNum(int diamondCurrNum) {
        this.diamondCurrNum = diamondCurrNum;
    }

    public int getBlueDiamondCurrNum() {
        return blueDiamondCurrNum;
    }

    public long getGameCoinCurrNum() {
        return gameCoinCurrNum;
    }

    public void setGameCoinCurrNum(long gameCoinCurrNum) {
        this.gameCoinCurrNum = gameCoinCurrNum;
    }

    public int getBlueDiamondHisAllNum() {
        return blueDiamondHisAllNum;
    }

    public long getGameCoinHisAllNum() {
        return gameCoinHisAllNum;
    }

    public int getDiamondHisAllNum() {
        return diamondHisAllNum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Clamps only on read. A stored grade of -1 returns 0 here, while the field keeps -1, and
     * getRealmData and toString both use that raw -1.
     */
    public int getGrade() {
        return grade < 0 ? 0 : grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getHandselPropsDiamond() {
        return handselPropsDiamond;
    }

    public int getGradeRate() {
        return gradeRate;
    }

    public int getAllIncome() {
        return allIncome;
    }

    public int getTodayWithdrawIncome() {
        return todayWithdrawIncome;
    }

    public int getWithdrawIncome() {
        return withdrawIncome;
    }

    public int getTodayWithdrawBlueDiamond() {
        return todayWithdrawBlueDiamond;
    }

    public int getHaveWithdrawIncom() {
        return haveWithdrawIncom;
    }

    /**
     * Builds a new RealmUserAccount on each call from the current field values, including changes
     * made through the four setters. Grade goes out unclamped. The nineteen arguments must follow
     * the parameter order of RealmUserAccount's constructor, because the adjacent ints give the
     * compiler no way to catch a swap.
     */
    public RealmUserAccount getRealmData() {
        return new RealmUserAccount(
                id,
                userId,
                diamondCurrNum,
                blueDiamondCurrNum,
                gameCoinCurrNum,
                diamondHisAllNum,
                blueDiamondHisAllNum,
                gameCoinHisAllNum,
                score,
                grade,
                createTime,
                updateTime,
                handselPropsDiamond,
                gradeRate,
                allIncome,
                todayWithdrawIncome,
                withdrawIncome,
                todayWithdrawBlueDiamond,
                haveWithdrawIncom
        );
    }

    /**
     * Prints id through handselPropsDiamond only, so gradeRate and the income and withdrawal
     * fields are left out, and grade appears as its raw stored value.
     */
    @Override
    public String toString() {
        return "UserAccount{" +
                "id=" + id +
                ", userId=" + userId +
                ", diamondCurrNum=" + diamondCurrNum +
                ", blueDiamondCurrNum=" + blueDiamondCurrNum +
                ", gameCoinCurrNum=" + gameCoinCurrNum +
                ", diamondHisAllNum=" + diamondHisAllNum +
                ", blueDiamondHisAllNum=" + blueDiamondHisAllNum +
                ", gameCoinHisAllNum=" + gameCoinHisAllNum +
                ", score=" + score +
                ", grade=" + grade +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", handselPropsDiamond=" + handselPropsDiamond +
                '}';
    }
}
