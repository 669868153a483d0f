/*
 * Stores one user's account balances and counters for Realm, keyed by an int id that is separate
 * from userId. Every property has two layers. The public getter and setter only call the matching
 * realmGet$ or realmSet$ method, and those methods, declared by
 * RealmUserAccountRealmProxyInterface, touch the field. This routing lets a managed Realm proxy
 * override realmGet$ and realmSet$ to read and write the database, while an unmanaged instance
 * uses the plain field. RealmUserDetailInfo links one of these as its userAccount.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmUserAccountRealmProxyInterface;

// Realm model: the stored form of a UserAccount, with the fields its mappers and proxies read.
public class RealmUserAccount extends RealmObject implements RealmUserAccountRealmProxyInterface {

    /**
     * Primary key of the account row. userId is an ordinary field, so nothing here stops two
     * accounts from naming the same user.
     */
    @PrimaryKey
    private int id;
    private int userId;
    private int diamondCurrNum;
    private int blueDiamondCurrNum;
    private long gameCoinCurrNum;
    private int diamondHisAllNum;
    private int blueDiamondHisAllNum;
    private long gameCoinHisAllNum;
    private int score;
    private int grade;
    private long createTime;
    private long updateTime;
    private long handselPropsDiamondt;
    private int gradeRate;
    private int allIncome;
    private int todayWithdrawIncome;
    private int withdrawIncome;
    private int todayWithdrawBlueDiamond;
    private int haveWithdrawIncom;

    /**
     * Realm creates instances through this no-argument constructor; every field starts at 0.
     */
    public RealmUserAccount() {
    }

    /**
     * Assigns all nineteen fields directly, not through realmSet$. That works because a newly
     * constructed object is unmanaged until it is copied into a Realm. The arguments are
     * positional and many neighbouring ones are int, so a swapped pair still compiles; follow the
     * field order above.
     */
    public RealmUserAccount(int id, int userId, int diamondCurrNum, int blueDiamondCurrNum, long gameCoinCurrNum, int diamondHisAllNum, int blueDiamondHisAllNum, long gameCoinHisAllNum, int score, int grade, long createTime, long updateTime, long handselPropsDiamondt, int gradeRate, int allIncome, int todayWithdrawIncome, int withdrawIncome, int todayWithdrawBlueDiamond, int haveWithdrawIncom) {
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
        this.handselPropsDiamondt = handselPropsDiamondt;
        this.gradeRate = gradeRate;
        this.allIncome = allIncome;
        this.todayWithdrawIncome = todayWithdrawIncome;
        this.withdrawIncome = withdrawIncome;
        this.todayWithdrawBlueDiamond = todayWithdrawBlueDiamond;
        this.haveWithdrawIncom = haveWithdrawIncom;
    }

    public int getId() {
        // Public access goes through realmGet$id rather than the field, so the same getter works
        // for managed and unmanaged instances. Every getter and setter below follows this pattern.
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        this.userId = value;
    }

    public int getDiamondCurrNum() {
        return realmGet$diamondCurrNum();
    }

    public void setDiamondCurrNum(int diamondCurrNum) {
        realmSet$diamondCurrNum(diamondCurrNum);
    }

    @Override
    public int realmGet$diamondCurrNum() {
        return diamondCurrNum;
    }

    @Override
    public void realmSet$diamondCurrNum(int value) {
        this.diamondCurrNum = value;
    }

    public int getBlueDiamondCurrNum() {
        return realmGet$blueDiamondCurrNum();
    }

    public void setBlueDiamondCurrNum(int blueDiamondCurrNum) {
        realmSet$blueDiamondCurrNum(blueDiamondCurrNum);
    }

    @Override
    public int realmGet$blueDiamondCurrNum() {
        return blueDiamondCurrNum;
    }

    @Override
    public void realmSet$blueDiamondCurrNum(int value) {
        this.blueDiamondCurrNum = value;
    }

    /**
     * gameCoinCurrNum and gameCoinHisAllNum are long while the diamond counts are int. Keep each
     * type when mapping to and from other classes, because narrowing a long to int drops its high
     * bits.
     */
    public long getGameCoinCurrNum() {
        return realmGet$gameCoinCurrNum();
    }

    public void setGameCoinCurrNum(long gameCoinCurrNum) {
        realmSet$gameCoinCurrNum(gameCoinCurrNum);
    }

    @Override
    public long realmGet$gameCoinCurrNum() {
        return gameCoinCurrNum;
    }

    @Override
    public void realmSet$gameCoinCurrNum(long value) {
        this.gameCoinCurrNum = value;
    }

    public int getDiamondHisAllNum() {
        return realmGet$diamondHisAllNum();
    }

    public void setDiamondHisAllNum(int diamondHisAllNum) {
        realmSet$diamondHisAllNum(diamondHisAllNum);
    }

    @Override
    public int realmGet$diamondHisAllNum() {
        return diamondHisAllNum;
    }

    @Override
    public void realmSet$diamondHisAllNum(int value) {
        this.diamondHisAllNum = value;
    }

    public int getBlueDiamondHisAllNum() {
        return realmGet$blueDiamondHisAllNum();
    }

    public void setBlueDiamondHisAllNum(int blueDiamondHisAllNum) {
        realmSet$blueDiamondHisAllNum(blueDiamondHisAllNum);
    }

    @Override
    public int realmGet$blueDiamondHisAllNum() {
        return blueDiamondHisAllNum;
    }

    @Override
    public void realmSet$blueDiamondHisAllNum(int value) {
        this.blueDiamondHisAllNum = value;
    }

    public long getGameCoinHisAllNum() {
        return realmGet$gameCoinHisAllNum();
    }

    public void setGameCoinHisAllNum(long gameCoinHisAllNum) {
        realmSet$gameCoinHisAllNum(gameCoinHisAllNum);
    }

    @Override
    public long realmGet$gameCoinHisAllNum() {
        return gameCoinHisAllNum;
    }

    @Override
    public void realmSet$gameCoinHisAllNum(long value) {
        this.gameCoinHisAllNum = value;
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$score(int value) {
        this.score = value;
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public void setGrade(int grade) {
        realmSet$grade(grade);
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public void realmSet$grade(int value) {
        this.grade = value;
    }

    /**
     * createTime and updateTime are plain long values. Nothing here sets or compares them, so
     * updateTime changes only when a caller sets it.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    public long getHandselPropsDiamondt() {
        return realmGet$handselPropsDiamondt();
    }

    public void setHandselPropsDiamondt(long handselPropsDiamondt) {
        realmSet$handselPropsDiamondt(handselPropsDiamondt);
    }

    @Override
    public long realmGet$handselPropsDiamondt() {
        return handselPropsDiamondt;
    }

    @Override
    public void realmSet$handselPropsDiamondt(long value) {
        this.handselPropsDiamondt = value;
    }

    public int getGradeRate() {
        return realmGet$gradeRate();
    }

    public void setGradeRate(int gradeRate) {
        realmSet$gradeRate(gradeRate);
    }

    @Override
    public int realmGet$gradeRate() {
        return gradeRate;
    }

    @Override
    public void realmSet$gradeRate(int value) {
        this.gradeRate = value;
    }

    public int getAllIncome() {
        return realmGet$allIncome();
    }

    public void setAllIncome(int allIncome) {
        realmSet$allIncome(allIncome);
    }

    @Override
    public int realmGet$allIncome() {
        return allIncome;
    }

    @Override
    public void realmSet$allIncome(int value) {
        this.allIncome = value;
    }

    /**
     * todayWithdrawIncome, withdrawIncome, todayWithdrawBlueDiamond and haveWithdrawIncom are
     * independent stored ints. No code here derives one from another or resets the ones for today.
     */
    public int getTodayWithdrawIncome() {
        return realmGet$todayWithdrawIncome();
    }

    public void setTodayWithdrawIncome(int todayWithdrawIncome) {
        realmSet$todayWithdrawIncome(todayWithdrawIncome);
    }

    @Override
    public int realmGet$todayWithdrawIncome() {
        return todayWithdrawIncome;
    }

    @Override
    public void realmSet$todayWithdrawIncome(int value) {
        this.todayWithdrawIncome = value;
    }

    public int getWithdrawIncome() {
        return realmGet$withdrawIncome();
    }

    public void setWithdrawIncome(int withdrawIncome) {
        realmSet$withdrawIncome(withdrawIncome);
    }

    @Override
    public int realmGet$withdrawIncome() {
        return withdrawIncome;
    }

    @Override
    public void realmSet$withdrawIncome(int value) {
        this.withdrawIncome = value;
    }

    public int getTodayWithdrawBlueDiamond() {
        return realmGet$todayWithdrawBlueDiamond();
    }

    public void setTodayWithdrawBlueDiamond(int todayWithdrawBlueDiamond) {
        realmSet$todayWithdrawBlueDiamond(todayWithdrawBlueDiamond);
    }

    @Override
    public int realmGet$todayWithdrawBlueDiamond() {
        return todayWithdrawBlueDiamond;
    }

    @Override
    public void realmSet$todayWithdrawBlueDiamond(int value) {
        this.todayWithdrawBlueDiamond = value;
    }

    public int getHaveWithdrawIncom() {
        return realmGet$haveWithdrawIncom();
    }

    public void setHaveWithdrawIncom(int haveWithdrawIncom) {
        realmSet$haveWithdrawIncom(haveWithdrawIncom);
    }

    @Override
    public int realmGet$haveWithdrawIncom() {
        return haveWithdrawIncom;
    }

    @Override
    public void realmSet$haveWithdrawIncom(int value) {
        this.haveWithdrawIncom = value;
    }
}
