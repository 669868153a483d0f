/*
 * Holds a deserialized banker history reply: an int total plus a list of HistoryBean rows, each
 * field read from the JSON key named in its @SerializedName annotation. Getters and setters pass
 * values straight through, with no checks or copies.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HundredBullBankerHistoryResponse implements Serializable {
    @SerializedName("total")
    private int total;
    /**
     * The list reference is stored and returned as is, so changes made through it are seen by this
     * object. It stays null until it is set or filled from the reply.
     */
    @SerializedName("history")
    private List<HistoryBean> history;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public static class HistoryBean implements Serializable {
        @SerializedName("bount")
        private int bount;
        @SerializedName("account")
        private int account;
        @SerializedName("cardType")
        private int cardType;

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getBount() {
            return bount;
        }

        public void setBount(int bount) {
            this.bount = bount;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }
}
