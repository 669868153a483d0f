/*
 * Holds one dealt-round result parsed by Gson from a socket message, with the same top-level keys
 * as the sibling deal responses. card_info is typed by the CardInfoBean imported from the
 * api.response package rather than by a nested class. The nested WinningBean reads keys "2" to "4"
 * and AccountsBean reads "table1" to "table4", so this class's key ranges differ from its
 * siblings'.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.CardInfoBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DealPokerReturnResponse implements Serializable {
    @SerializedName("t")
    protected String type;

    @SerializedName("code")
    protected int code;

    @SerializedName("banker_account")
    private long banker_account;

    /**
     * The type is imported, not nested, so any change to that shared class also changes how this
     * field parses.
     */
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
     * Widens an int into the long field, so only values in int range can be stored through this
     * setter.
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
     * Keys start at "2", and Gson skips unknown keys, so any "0" or "1" sent in the winning object
     * is dropped. Each key maps to the same-named slot as the matching tableN key in AccountsBean:
     * "2" with table2, and so on.
     */
    public static class WinningBean implements Serializable {
        @SerializedName("2")
        private int tianResult;

        @SerializedName("3")
        private int diResult;

        @SerializedName("4")
        private int renResult;


        public int getTianResult() {
            return tianResult;
        }

        public void setTianResult(int tianResult) {
            this.tianResult = tianResult;
        }

        public int getDiResult() {
            return diResult;
        }

        public void setDiResult(int diResult) {
            this.diResult = diResult;
        }

        public int getRenResult() {
            return renResult;
        }

        public void setRenResult(int renResult) {
            this.renResult = renResult;
        }
    }


    /**
     * Has getters only. Its fields are written by Gson through reflection during parsing, and any
     * absent tableN key reads as 0.
     */
    public static class AccountsBean implements Serializable {

        @SerializedName("table1")
        private long bankerResult;

        @SerializedName("table2")
        private long tianResult;

        @SerializedName("table3")
        private long diResult;

        @SerializedName("table4")
        private long renResult;

        @SerializedName("player_account")
        private long player_account;


        public long getPlayer_account() {
            return player_account;
        }


        /**
         * Null when "tips" is absent. Gson binds by key, so declaring it among the methods changes
         * nothing.
         */
        @SerializedName("tips")
        private List<String> tips;

        public List<String> getTips() {
            return tips;
        }

        public long getBankerResult() {
            return bankerResult;
        }

        public long getTianResult() {
            return tianResult;
        }

        public long getDiResult() {
            return diResult;
        }

        public long getRenResult() {
            return renResult;
        }

    }

}
