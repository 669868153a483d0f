/*
 * Holds the room state that a socket response delivers. Gson fills each field from the JSON key
 * named in its @SerializedName annotation or, where there is none, from the field's own name. The
 * rest of the code reads and changes the fields through plain getters and setters. One object
 * carries fields for several games, as the field comments mark them, along with seats, users,
 * owner details, bet limits, chip and table lists, gold pool data and a recharge offer. Each
 * message fills only some of these, and the others keep their Java defaults. Only getGameStatus
 * derives a value, turning the stored code into a GameStatus.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.BankToListBean;
import com.seldaren.kratos.data.api.response.CardInfoBean;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.DaliyTaskAllInfo;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.game.GameStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys absent from a message leave primitive fields at 0 or false and boxed or object fields at
 * null. Gson skips static fields, so serialVersionUID never comes from JSON. A key whose JSON type
 * does not fit its field, such as an object where an int is declared, makes the whole parse fail
 * rather than just that field.
 */
public class RoomInfoResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 8622989473802618590L;
    /**
     * 经验加成
     */
    @SerializedName("expbuff")
    protected int expbuff = 1;

    /**
     * 损耗次数
     */
    @SerializedName("exptimes")
    protected int exptimes;


    @SerializedName("betRatio")
    protected int betRatio;


    /**
     * 座位用户的信息列表
     */
    @SerializedName("sl")
    protected List<SeatUser> seatUserList;


    @SerializedName("d")
    protected int d;

    /**
     * Gson keeps the JSON object's keys as Strings, so a key that holds a number must be looked up
     * in its String form. Each value is a RoomInfoUserData, whose getUser() builds a User from it.
     */
    @SerializedName("users")
    protected Map<String, RoomInfoUserData> users;

    /**
     * Boxed Integers are kept in JSON array order. A null element stays null in the list, so
     * unboxing each entry needs a check.
     */
    @SerializedName("userIds")
    protected List<Integer> userIds;

    /**
     * Read as a String from "mph", the same key and type that SeatResponse uses for micUserId, so
     * both messages carry that value in one shape.
     */
    @SerializedName("mph")
    protected String holdMicUser;

    /**
     * 当前房间的总人数
     */
    @SerializedName("uc")
    protected Integer roomUserCount;

    @SerializedName("rid")
    protected String roomId;

    /**
     * Boxed, like roomUserCount, allRoomUserNum, isAssist, isPermAssist and themeId, so an absent
     * like_num reads back as null, not 0. Unboxing it without a check throws NullPointerException.
     */
    @SerializedName("like_num")
    protected Integer likeNum;

    /**
     * 系统用户数
     */
    @SerializedName("hisuc")
    protected Integer allRoomUserNum;


    /**
     * Primitive, so a missing owner_id reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("owner_id")
    protected int roomOwnerId;

    @SerializedName("owner_nick")
    protected String roomOwnerNick;

    @SerializedName("owner_avatar")
    protected String roomOwnerAvatar;

    @SerializedName("owner_blue_diamond_num")
    protected int ownerBlueDiamondNum;

    /**
     * Kept as the raw code from gstatus: setGameStatus takes that code, getGameStatus converts it
     * on each call, and toString prints the number.
     */
    @SerializedName("gstatus")
    protected int gameStatus;


    /**
     * Values have no declared type, so Gson's Object handling fills them with nested maps, lists,
     * Strings, Booleans and Doubles. A JSON 5 arrives as the Double 5.0, and the reader must cast
     * and convert it.
     */
    @SerializedName("betinfos")
    protected Map<String, Object> betInfoMap;

    @SerializedName("gid")
    protected int gameId;

    /**
     * Stored exactly as sent; nothing in this class relates bet_lower to bet_upper or limits
     * either one.
     */
    @SerializedName("bet_lower")
    protected int betLower;

    @SerializedName("bet_upper")
    protected int betUpper;

    @SerializedName("player_coin_lower")
    protected int playerCoinLower;


    //斗牛
    @SerializedName("card_info")
    protected CardInfoBean card_info;
    /**
     * Public as well as returned by getIsFollow, and there is no setter, so outside code that
     * changes it writes the field directly.
     */
    @SerializedName("isFollow")
    public int isFollow;
    private int bout;
    private int dealStatus;
    private long banker_account;
    private long player_account;
    //获取用户可修改的筹码比例的区间段
    private int userParamMinChipId;
    /**
     * Together with userParamMinChipId it bounds the chip range. Both are plain ints, read through
     * getUserParamMinChipId and getUseParamMaxChipId, and nothing here keeps the minimum below the
     * maximum.
     */
    private int userParamMaxChipId;
    //以初次触发默认选择的bet_chip_id
    private long userChipDefaultParam;
    //gameTimeOutStart  客户端判断超时的起始时间
    @SerializedName("gameTimeOutStart")
    protected int gameTimeOutStart;
    //ownerVideoUrl  在扫雷中做为房间的声浪开关
    @SerializedName("ownerVideoUrl")
    protected String ownerVideoUrl;
    //isHasMan  标记本扫雷房间有无人 0空闲 1有人
    @SerializedName("isHasMan")
    protected int isHasMan;
    //isNoneman  标记本扫雷房间在空闲条件下 是否是无人值守状态 0有人值守 1无人值守
    @SerializedName("isNoneman")
    protected int isNoneman;
    //斗电益智消消 视频屏幕设置
    private int videoScreeSetting;
    //角色信息
    @SerializedName("cardinfo")
    protected Map<String, BlackJackCardInfo> cardInfoMap;
    //小队长
    @SerializedName("is_assist")
    protected Integer isAssist;
    // 房管权限 0无权限 1创建房间临时权限 2申请的权限
    @SerializedName("is_perm_assist")
    protected Integer isPermAssist;
    //你画我猜参数
    @SerializedName("image")
    protected String drawGuessImageUrl;//第一个玩家需要画的图片

    /**
     * There is no setter, so apart from code in this package or in subclasses, which can reach the
     * protected field, its value comes only from Gson reading duudle_time. drawGuessImageUrl,
     * userIds, both live URLs, both descriptions and themeId work the same way.
     */
    @SerializedName("duudle_time")
    protected long duudleTime;
    //扑克参数
    @SerializedName("pot")
    protected int pot;
    //用户的头像列表
    @SerializedName("user_list")
    protected String userList;
    //新直播流
    @SerializedName("rnpusha")
    protected String newLivePushUrl;

    @SerializedName("rnpulla")
    protected String newLivePullUrl;

    @SerializedName("owner_desc")
    protected String ownerDesc;

    @SerializedName("room_desc")
    protected String roomDesc;

    //公共房主的游戏币数量
    @SerializedName("owner_game_coin_num")
    protected long ownerGameCoinNum;
    //主题id
    @SerializedName("themeId")
    protected Integer themeId;


    //百人场信息列表
    @SerializedName("bankToList")
    protected List<BankToListBean> bankerInfoList;

    /**
     * Nested two levels deep: each PokerTableInfo holds its own value list of TableChipInfo, so
     * the JSON has an array of table objects, each carrying a chip array.
     */
    @SerializedName("pokerTableList")
    protected List<PokerTableInfo> pokerTableInfoList;

    @SerializedName("chipList")
    protected List<ChipListBean> chipInfoList;

    //新人礼包数据
    @SerializedName("firstRecharge")
    public CmsRechargeInfo firstRecharge;

    /**
     * Gson reads vipCtrl as a JSON boolean or the string "true". A numeric 1 or 0 fails the whole
     * parse, and any other string, such as "1", gives false.
     */
    @SerializedName("vipCtrl")
    private boolean isRichRoom;

    @SerializedName("vipMinCoin")
    int minEnterCoin;
    @SerializedName("vipMinBet")
    private int minBet;
    //每日拼手气
    @SerializedName("dailyTaskAllInfos")
    private DaliyTaskAllInfo dailyTaskAllInfos;

    /**
     * Filled from the goldPool key under default naming. It is a long, so totals above the int
     * range still fit.
     */
    private long goldPool;

    /**
     * Declared as HashMap, so Gson creates a HashMap directly. Keys stay Strings, and each value
     * is parsed as a GoldPoolInfoResponse.
     */
    private HashMap<String,GoldPoolInfoResponse> goldPoolInfo;

    /**
     * Filled from the multi key as boxed Integers in array order. getMulti hands back this same
     * list, so changes made through it show in this object.
     */
    private ArrayList<Integer> multi;

    /**
     * fruitList and gridList share the GridItem type from EnterGameLuckFruitResponse and are
     * filled from keys of the same names. Each has only a getter.
     */
    private ArrayList<EnterGameLuckFruitResponse.GridItem> fruitList;

    private ArrayList<EnterGameLuckFruitResponse.GridItem> gridList;




    public boolean isRichRoom() {
        return isRichRoom;
    }

    public int getMinBet() {
        return minBet;
    }


    public DaliyTaskAllInfo getDailyTaskAllInfos() {
        return dailyTaskAllInfos;
    }

    public void setDailyTaskAllInfos(DaliyTaskAllInfo dailyTaskAllInfos) {
        this.dailyTaskAllInfos = dailyTaskAllInfos;
    }

    public long getGoldPool() { return goldPool; }
    public void setGoldPool(long goldPool) { this.goldPool = goldPool; }

    public HashMap<String, GoldPoolInfoResponse> getGoldPoolInfo() { return goldPoolInfo; }
    public void setGoldPoolInfo(HashMap<String, GoldPoolInfoResponse> goldPoolInfo) {
        this.goldPoolInfo = goldPoolInfo;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getBout() {
        return bout;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public long getBankerAccount() {
        return banker_account;
    }

    public void setBankerAccount(long bankerAccount) {
        this.banker_account = bankerAccount;
    }

    public long getPlayerAccount() {
        return player_account;
    }

    public void setPlayer_account(long playerAccount) {
        this.player_account = playerAccount;
    }

    public long getUserChipDefaultParam() {
        return userChipDefaultParam;
    }

    /**
     * Takes an int and widens it into the long field, so values set through this method stay
     * within the int range even though Gson can store any long there.
     */
    public void setUserChipDefaultParam(int userChipDefaultParam) {
        this.userChipDefaultParam = userChipDefaultParam;
    }


    public int getUseParamMaxChipId() {
        return userParamMaxChipId;
    }
    public void setUseParamMaxChipId(int userParamMaxChipId) {
        this.userParamMaxChipId = userParamMaxChipId;
    }

    public int getUserParamMinChipId() {
        return userParamMinChipId;
    }

    public void setUserParamMinChipId(int userParamMinChipId) {
        this.userParamMinChipId = userParamMinChipId;
    }

    public int getVideoScreeSetting() {
        return videoScreeSetting;
    }

    public void setVideoScreeSetting(int videoScreeSetting) {
        this.videoScreeSetting = videoScreeSetting;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getIsHasMan() {
        return isHasMan;
    }

    public void setIsHasMan(int isHasMan) {
        this.isHasMan = isHasMan;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public List<ChipListBean> getChipInfoList() {
        return chipInfoList;
    }

    public void setChipInfoList(List<ChipListBean> chipInfoList) {
        this.chipInfoList = chipInfoList;
    }

    public List<PokerTableInfo> getPokerTableInfoList() {
        return pokerTableInfoList;
    }

    public void setPokerTableInfoList(List<PokerTableInfo> pokerTableInfoList) {
        this.pokerTableInfoList = pokerTableInfoList;
    }

    public List<BankToListBean> getBankerInfoList() {
        return bankerInfoList;
    }

    public void setBankerInfoList(List<BankToListBean> bankerInfoList) {
        this.bankerInfoList = bankerInfoList;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public Integer getRoomUserCount() {
        return roomUserCount;
    }

    public void setRoomUserCount(Integer roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public Map<String, RoomInfoUserData> getUsers() {
        return users;
    }

    public void setUsers(Map<String, RoomInfoUserData> users) {
        this.users = users;
    }

    public String getHoldMicUser() {
        return holdMicUser;
    }

    public void setHoldMicUser(String holdMicUser) {
        this.holdMicUser = holdMicUser;
    }

    public List<SeatUser> getSeatUserList() {
        return seatUserList;
    }

    public void setSeatUserList(List<SeatUser> seatUserList) {
        this.seatUserList = seatUserList;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }

    public void setRoomOwnerAvatar(String roomOwnerAvatar) {
        this.roomOwnerAvatar = roomOwnerAvatar;
    }

    public String getRoomOwnerNick() {
        return roomOwnerNick;
    }

    public void setRoomOwnerNick(String roomOwnerNick) {
        this.roomOwnerNick = roomOwnerNick;
    }

    public Integer getAllRoomUserNum() {
        return allRoomUserNum;
    }

    public void setAllRoomUserNum(Integer allRoomUserNum) {
        this.allRoomUserNum = allRoomUserNum;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }

    /**
     * Converts the stored code through GameStatus.valueOfFromCode on every call, so the result
     * follows the latest setGameStatus or parse.
     */
    public GameStatus getGameStatus() {
        return GameStatus.valueOfFromCode(gameStatus);
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public Map<String, Object> getBetInfoMap() {
        return betInfoMap;
    }

    public void setBetInfoMap(Map<String, Object> betInfoMap) {
        this.betInfoMap = betInfoMap;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getBetUpper() {
        return betUpper;
    }

    public void setBetUpper(int betUpper) {
        this.betUpper = betUpper;
    }

    public int getBetLower() {
        return betLower;
    }

    public void setBetLower(int betLower) {
        this.betLower = betLower;
    }

    public int getPlayerCoinLower() {
        return playerCoinLower;
    }

    public void setPlayerCoinLower(int playerCoinLower) {
        this.playerCoinLower = playerCoinLower;
    }

    public Map<String, BlackJackCardInfo> getCardInfoMap() {
        return cardInfoMap;
    }

    public void setCardInfoMap(Map<String, BlackJackCardInfo> cardInfoMap) {
        this.cardInfoMap = cardInfoMap;
    }

    public Integer getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(Integer isAssist) {
        this.isAssist = isAssist;
    }

    public Integer getIsPermAssist() {
        return isPermAssist;
    }

    public void setIsPermAssist(Integer isPermAssist) {
        this.isPermAssist = isPermAssist;
    }

    public long getDuudleTime() {
        return duudleTime;
    }

    public String getDrawGuessImageUrl() {
        return drawGuessImageUrl;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public String getNewLivePullUrl() {
        return newLivePullUrl;
    }

    public String getNewLivePushUrl() {
        return newLivePushUrl;
    }

    public String getOwnerDesc() {
        return ownerDesc;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    /**
     * Returns 1 when expbuff is absent. Gson builds the object through its no-arg constructor, so
     * the field initializer runs before keys are copied in, and only an explicit value in the
     * message, such as 0 or 3, replaces it.
     */
    public int getExpbuff() {
        return expbuff;
    }

    public int getExptimes() {
        return exptimes;
    }

    public void setExptimes(int exptimes) {
        this.exptimes = exptimes;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public long getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }

    public void setOwnerGameCoinNum(long ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public CmsRechargeInfo getFirstRecharge() {
        return firstRecharge;
    }

    public ArrayList<Integer> getMulti() {
        return multi;
    }

    public ArrayList<EnterGameLuckFruitResponse.GridItem> getFruitList() {
        return fruitList;
    }

    public ArrayList<EnterGameLuckFruitResponse.GridItem> getGridList() {
        return gridList;
    }

    public int getBetRatio() {
        return betRatio;
    }

    public void setBetRatio(int betRatio) {
        this.betRatio = betRatio;
    }

    /**
     * Prints only the fields listed, as raw values. Fields such as bout, dealStatus, both
     * accounts, the chip-range fields, isFollow, betRatio, the gold pool data, multi, fruitList,
     * gridList and firstRecharge are left out, so logs of this string will not show them.
     */
    @Override
    public String toString() {
        return "RoomInfoResponse{" +
                "seatUserList=" + seatUserList +
                ", users=" + users +
                ", userIds=" + userIds +
                ", holdMicUser='" + holdMicUser + '\'' +
                ", roomUserCount=" + roomUserCount +
                ", roomId='" + roomId + '\'' +
                ", likeNum=" + likeNum +
                ", allRoomUserNum=" + allRoomUserNum +
                ", roomOwnerId=" + roomOwnerId +
                ", roomOwnerNick='" + roomOwnerNick + '\'' +
                ", roomOwnerAvatar='" + roomOwnerAvatar + '\'' +
                ", ownerBlueDiamondNum=" + ownerBlueDiamondNum +
                ", gameStatus=" + gameStatus +
                ", gameId=" + gameId +
                ", betInfoMap=" + betInfoMap +
                ", betLower=" + betLower +
                ", betUpper=" + betUpper +
                ", playerCoinLower=" + playerCoinLower +
                ", cardInfoMap=" + cardInfoMap +
                ", isAssist=" + isAssist +
                ", isPermAssist=" + isPermAssist +
                ", drawGuessImageUrl='" + drawGuessImageUrl + '\'' +
                ", duudleTime=" + duudleTime +
                ", pot=" + pot +
                ", userList='" + userList + '\'' +
                ", newLivePushUrl='" + newLivePushUrl + '\'' +
                ", newLivePullUrl='" + newLivePullUrl + '\'' +
                ", d=" + d +
                ", ownerDesc='" + ownerDesc + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", expbuff=" + expbuff +
                ", exptimes=" + exptimes +
                ", themeId=" + themeId +
                ", ownerGameCoinNum=" + ownerGameCoinNum +
                ", bankerInfoList=" + bankerInfoList +
                ", pokerTableInfoList=" + pokerTableInfoList +
                ", chipInfoList=" + chipInfoList +
                '}';
    }

    public static class PokerTableInfo implements Serializable{


        private static final long serialVersionUID = 2717970679030459168L;

        private long totalCoins;

        private long userRoomTableCoins;

        private int id;

        private List<TableChipInfo> value;

        public long getUserRoomTableCoins() {
            return userRoomTableCoins;
        }

        public void setUserRoomTableCoins(long userRoomTableCoins) {
            this.userRoomTableCoins = userRoomTableCoins;
        }

        public long getTotalCoins() {
            return totalCoins;
        }

        public void setTotalCoins(int totalCoins) {
            this.totalCoins = totalCoins;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<TableChipInfo> getValue() {
            return value;
        }

        public void setValue(List<TableChipInfo> value) {
            this.value = value;
        }


    }


    /**
     * Models the firstRecharge object, with each key named as its field. validTime and invalidTime
     * stay Strings and updateTime a long, and nothing here parses or compares them.
     */
    public static class CmsRechargeInfo implements Serializable{
        private int applyUser;
        private String appstoreId;
        private int extra;
        private int gameCoin;
        private String iconUrl;
        private int id;
        private String invalidTime;
        private int money;
        private String photoUrl;
        private int purchaseLimit;
        private int status;
        private String title;
        private long updateTime;
        private String validTime;

        public int getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(int applyUser) {
            this.applyUser = applyUser;
        }

        public String getAppstoreId() {
            return appstoreId;
        }

        public void setAppstoreId(String appstoreId) {
            this.appstoreId = appstoreId;
        }

        public int getExtra() {
            return extra;
        }

        public void setExtra(int extra) {
            this.extra = extra;
        }

        public int getGameCoin() {
            return gameCoin;
        }

        public void setGameCoin(int gameCoin) {
            this.gameCoin = gameCoin;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(int purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

    }

    /**
     * One chip entry in a table's value list, keyed chipId, chipCoin and chipTimes. All three are
     * ints, so a number beyond the int range or with a fraction makes Gson fail the parse.
     */
    public static class TableChipInfo implements Serializable {

        private static final long serialVersionUID = 314201803612035843L;

        private int chipId;
        private int chipCoin;
        private int chipTimes;

        public int getChipId() {
            return chipId;
        }

        public void setChipId(int chipId) {
            this.chipId = chipId;
        }

        public int getChipCoin() {
            return chipCoin;
        }

        public void setChipCoin(int chipCoin) {
            this.chipCoin = chipCoin;
        }

        public int getChipTimes() {
            return chipTimes;
        }

        public void setChipTimes(int chipTimes) {
            this.chipTimes = chipTimes;
        }

    }
}
