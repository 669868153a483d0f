/*
 * Carries one dealt-round result decoded by Gson from a socket message. It has the shared
 * top-level shape (type, code, banker_account, card_info, winning, bout, rid, accounts) plus a
 * goldPool amount, a "top" object and a goldPoolInfo map. Card info has four positions keyed "1"
 * to "4", winning has six slots keyed "0" to "5", and each account entry has six tableN amounts.
 * Winning key k and account key tableK are bound to same-named large/small slots, so the two can
 * be matched by index. The nested beans are separate from the same-named classes in sibling files,
 * so an edit here does not carry over to them.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields. The gold pool fields
 * are part of that shape, and any further field change makes older serialized copies unreadable.
 */
public class DealTenFlightPokerReturnResponse implements Serializable {
    @SerializedName("t")
    protected String type;

    @SerializedName("code")
    protected int code;

    @SerializedName("banker_account")
    private long banker_account;

    @SerializedName("card_info")
    private CardInfoBean card_info;

    @SerializedName("winning")
    private WinningBean winning;

    @SerializedName("bout")
    private int bout;

    @SerializedName("rid")
    private int rid;

    @SerializedName("accounts")
    private HashMap<String, AccountsBean> accounts;

    /**
     * A long, so pool amounts beyond int range parse without overflow. An absent key leaves it at
     * 0.
     */
    @SerializedName("goldPool")
    private long goldPool;

    /**
     * The JSON key "top" binds here even though the Java name differs. Renaming the field is
     * harmless, but changing the key string stops it from filling.
     */
    @SerializedName("top")
    private GoldPoolInfoResponse goldPoolInfoResponse;

    /**
     * The keys are the property names of the "goldPoolInfo" object. The map is null if that key is
     * missing, and unlike accounts it also has a setter.
     */
    @SerializedName("goldPoolInfo")
    private HashMap<String, GoldPoolBetResponse> goldPoolInfo;

    public GoldPoolInfoResponse getGoldPoolInfoResponse() {
        return goldPoolInfoResponse;
    }

    public void setGoldPoolInfoResponse(GoldPoolInfoResponse goldPoolInfoResponse) {
        this.goldPoolInfoResponse = goldPoolInfoResponse;
    }

    public long getGoldPool() {
        return goldPool;
    }

    public void setGoldPool(long goldPool) {
        this.goldPool = goldPool;
    }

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
     * Takes an int and widens it, so values outside int range cannot be set through this method
     * even though the field is a long.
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

    public HashMap<String, GoldPoolBetResponse> getGoldPoolInfo() {
        return goldPoolInfo;
    }

    public void setGoldPoolInfo(HashMap<String, GoldPoolBetResponse> goldPoolInfo) {
        this.goldPoolInfo = goldPoolInfo;
    }

    /**
     * Extends the three-position layout of the sibling responses with key "4". Any position absent
     * from the JSON stays null.
     */
    public static class CardInfoBean implements Serializable {
        @SerializedName("1")
        private CardDetailInfoBean bakerCardInfo;

        @SerializedName("2")
        private CardDetailInfoBean tianCardInfo;

        @SerializedName("3")
        private CardDetailInfoBean DiCardinfo;

        @SerializedName("4")
        private CardDetailInfoBean renCardInfo;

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

        public CardDetailInfoBean getRenCardInfo() {
            return renCardInfo;
        }

        public void setRenCardInfo(CardDetailInfoBean renCardInfo) {
            this.renCardInfo = renCardInfo;
        }
    }

    /**
     * One hand: the card strings in the order sent and an int cardType. A missing cardList stays
     * null, and a missing cardType reads as 0.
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
     * Fields are declared in the key order "0","1","4","2","5","3". Gson binds by key, so
     * declaration order is irrelevant: JSON key "4" lands in diSmallResult even though that field
     * is declared third.
     */
    public static class WinningBean implements Serializable {
        @SerializedName("0")
        private int tianLargeResult;

        @SerializedName("1")
        private int diLargeResult;

        @SerializedName("4")
        private int diSmallResult;

        @SerializedName("2")
        private int renLargeResult;

        @SerializedName("5")
        private int renSmallResult;

        @SerializedName("3")
        private int tianSmallResult;

        public int getTianLargeResult() {
            return tianLargeResult;
        }

        public void setTianLargeResult(int tianLargeResult) {
            this.tianLargeResult = tianLargeResult;
        }

        public int getDiLargeResult() {
            return diLargeResult;
        }

        public void setDiLargeResult(int diLargeResult) {
            this.diLargeResult = diLargeResult;
        }

        public int getDiSmallResult() {
            return diSmallResult;
        }

        public void setDiSmallResult(int diSmallResult) {
            this.diSmallResult = diSmallResult;
        }

        public int getRenLargeResult() {
            return renLargeResult;
        }

        public void setRenLargeResult(int renLargeResult) {
            this.renLargeResult = renLargeResult;
        }

        public int getRenSmallResult() {
            return renSmallResult;
        }

        public void setRenSmallResult(int renSmallResult) {
            this.renSmallResult = renSmallResult;
        }

        public int getTianSmallResult() {
            return tianSmallResult;
        }

        public void setTianSmallResult(int tianSmallResult) {
            this.tianSmallResult = tianSmallResult;
        }
    }

    /**
     * table0 to table2 fill tian, di and ren large, and table3 to table5 fill tian, di and ren
     * small, matching winning keys "0" to "5" slot for slot. Any missing key reads as 0.
     */
    public static class AccountsBean implements Serializable {

        @SerializedName("table0")
        private long tianLargeResult;

        @SerializedName("table1")
        private long diLargeResult;

        @SerializedName("table2")
        private long renLargeResult;

        @SerializedName("table3")
        private long tianSmallResult;

        @SerializedName("table4")
        private long diSmallResult;

        @SerializedName("table5")
        private long renSmallResult;

        /**
         * The accessors come before the tips field they read. Java allows this, and Gson binds the
         * field by key wherever it is declared.
         */
        public List<String> getTips() {
            return tips;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }

        @SerializedName("tips")
        private List<String> tips;

        public long getDiLargeResult() {
            return diLargeResult;
        }

        public void setDiLargeResult(long diLargeResult) {
            this.diLargeResult = diLargeResult;
        }

        public long getDiSmallResult() {
            return diSmallResult;
        }

        public void setDiSmallResult(long diSmallResult) {
            this.diSmallResult = diSmallResult;
        }

        public long getPlayer_account() {
            return player_account;
        }

        public void setPlayer_account(long player_account) {
            this.player_account = player_account;
        }

        /**
         * Declared after its accessors. Like the tableN amounts it is a long and reads as 0 when
         * the key is absent.
         */
        @SerializedName("player_account")
        private long player_account;


        /**
         * The ren slots exist only in this response's AccountsBean. They are filled from table2
         * (large) and table5 (small).
         */
        public long getRenLargeResult() {
            return renLargeResult;
        }

        public void setRenLargeResult(long renLargeResult) {
            this.renLargeResult = renLargeResult;
        }

        public long getRenSmallResult() {
            return renSmallResult;
        }

        public void setRenSmallResult(long renSmallResult) {
            this.renSmallResult = renSmallResult;
        }

        public long getTianLargeResult() {
            return tianLargeResult;
        }

        public void setTianLargeResult(long tianLargeResult) {
            this.tianLargeResult = tianLargeResult;
        }

        public long getTianSmallResult() {
            return tianSmallResult;
        }

        public void setTianSmallResult(long tianSmallResult) {
            this.tianSmallResult = tianSmallResult;
        }
    }

}
