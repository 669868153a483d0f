/*
 * Holds the result of one dealt round as Gson reads it from a socket JSON message. The top level
 * carries a type string and code, a banker_account value, three card positions, four winning
 * slots, the bout and rid numbers, and a map of per-account entries. Gson binds each field by its
 * @SerializedName key, not by its Java name or declaration order. Renaming a Java field is
 * therefore harmless, but editing a key string stops that value from parsing. Getters and setters
 * are plain field reads and writes with no checks, so values arrive exactly as sent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes that value, and copies serialized before the change will no longer deserialize.
 */
public class DealOdysseyPokerReturnResponse implements Serializable {
    @SerializedName("t")
    protected String type;

    /**
     * This is a primitive, so when the JSON omits "code" the field stays at 0. A sent zero and an
     * absent key therefore look the same.
     */
    @SerializedName("code")
    protected int code;

    @SerializedName("banker_account")
    private long banker_account;

    /**
     * This is null when the message has no "card_info" object, so callers must check it before
     * reading positions.
     */
    @SerializedName("card_info")
    private CardInfoBean card_info;

    @SerializedName("winning")
    private WinningBean winning;

    @SerializedName("bout")
    private int bout;

    @SerializedName("rid")
    private int rid;

    /**
     * The keys are the property names of the JSON "accounts" object, kept as strings. There is a
     * getter but no setter, so in this code only deserialization fills the map.
     */
    @SerializedName("accounts")
    private HashMap<String, AccountsBean> accounts;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public WinningBean getWinning() {
        return winning;
    }

    public void setWinning(WinningBean winning) {
        this.winning = winning;
    }

    public long getBanker_account() {
        return banker_account;
    }

    /**
     * Takes an int and widens it into the long field, so this setter can only store values from
     * -2147483648 to 2147483647. Gson writes the field directly and can fill the full long range.
     */
    public void setBanker_account(int banker_account) {
        this.banker_account = banker_account;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public HashMap<String, AccountsBean> getAccounts() {
        return accounts;
    }


    /**
     * Maps the numeric-string keys "1", "2" and "3" of card_info to three named hands. A key
     * missing from the JSON leaves its field null.
     */
    public static class CardInfoBean implements Serializable {
        @SerializedName("1")
        private CardDetailInfoBean bakerCardInfo;

        @SerializedName("2")
        private CardDetailInfoBean tianCardInfo;

        @SerializedName("3")
        private CardDetailInfoBean DiCardinfo;


        public CardDetailInfoBean getBakerCardInfo() {
            return bakerCardInfo;
        }

        public void setBakerCardInfo(CardDetailInfoBean bakerCardInfo) {
            this.bakerCardInfo = bakerCardInfo;
        }

        public CardDetailInfoBean getTianCardInfo() {
            return tianCardInfo;
        }

        public void setTianCardInfo(CardDetailInfoBean tianCardInfo) {
            this.tianCardInfo = tianCardInfo;
        }

        public CardDetailInfoBean getDiCardinfo() {
            return DiCardinfo;
        }

        public void setDiCardinfo(CardDetailInfoBean DiCardinfo) {
            this.DiCardinfo = DiCardinfo;
        }

    }

    /**
     * One hand: the card strings in the order sent, plus an int cardType. cardList is null when
     * its key is absent.
     */
    public static class CardDetailInfoBean implements Serializable {
        @SerializedName("cardList")
        private List<String> cardList;

        @SerializedName("cardType")
        private int cardType;


        public List<String> getCardList() {
            return cardList;
        }

        public void setCardList(List<String> cardList) {
            this.cardList = cardList;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }

    /**
     * Maps keys "0" to "3" of the winning object. A key absent from the JSON reads as 0.
     */
    public static class WinningBean implements Serializable {
        @SerializedName("0")
        private int tianLargeResult;

        @SerializedName("1")
        private int zxResult;

        @SerializedName("2")
        private int zzbResult;

        @SerializedName("3")
        private int bjjResult;

        public int getTianLargeResult() {
            return tianLargeResult;
        }

        public void setTianLargeResult(int tianLargeResult) {
            this.tianLargeResult = tianLargeResult;
        }

        public int getZxResult() {
            return zxResult;
        }

        public void setZxResult(int zxResult) {
            this.zxResult = zxResult;
        }

        public int getZzbResult() {
            return zzbResult;
        }

        public void setZzbResult(int zzbResult) {
            this.zzbResult = zzbResult;
        }

        public int getBjjResult() {
            return bjjResult;
        }

        public void setBjjResult(int bjjResult) {
            this.bjjResult = bjjResult;
        }
    }


    /**
     * One value of the accounts map. The four tableN keys feed long fields, and any missing key
     * reads as 0.
     */
    public static class AccountsBean implements Serializable {

        @SerializedName("table0")
        private long tianLargeResult;

        @SerializedName("table1")
        private long diLargeResult;

        @SerializedName("table2")
        private long tianSmallResult;

        @SerializedName("table3")
        private long diSmallResult;

        @SerializedName("player_account")
        private long player_account;


        public long getPlayer_account() {
            return player_account;
        }

        public void setPlayer_account(long player_account) {
            this.player_account = player_account;
        }

        public long getTianLargeResult() {
            return tianLargeResult;
        }

        public void setTianLargeResult(long tianLargeResult) {
            this.tianLargeResult = tianLargeResult;
        }

        public long getDiLargeResult() {
            return diLargeResult;
        }

        public void setDiLargeResult(long diLargeResult) {
            this.diLargeResult = diLargeResult;
        }

        public long getTianSmallResult() {
            return tianSmallResult;
        }

        public void setTianSmallResult(long tianSmallResult) {
            this.tianSmallResult = tianSmallResult;
        }

        public long getDiSmallResult() {
            return diSmallResult;
        }

        public void setDiSmallResult(long diSmallResult) {
            this.diSmallResult = diSmallResult;
        }

        /**
         * Declared after the methods. Gson binds it by the "tips" key, so its position has no
         * effect.
         */
        @SerializedName("tips")
        private List<String> tips;

        public List<String> getTips() {
            return tips;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }

    }

}
