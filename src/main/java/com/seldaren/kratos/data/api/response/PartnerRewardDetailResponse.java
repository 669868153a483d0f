/*
 * Maps a reward detail reply holding a total plus a list of items. Each item has invite and
 * recharge amounts and a settle date string. Both the outer and item classes have empty
 * constructors and setters, so they can be filled by Gson or built by hand.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PartnerRewardDetailResponse implements Serializable {
    /**
     * Is null when the reply has no "list" key, so callers iterating it should check first.
     */
    @SerializedName(value = "list")
    private List<PartnerReardDetailItem> list;
    @SerializedName(value = "totalReward")
    private int totalReward;

    public PartnerRewardDetailResponse() {

    }

    public int getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public List<PartnerReardDetailItem> getList() {
        return list;
    }

    public void setList(List<PartnerReardDetailItem> list) {
        this.list = list;
    }

    /**
     * Static nested item, so Gson can create it without an outer instance; settleDate is kept as
     * the raw string and is not parsed into a date.
     */
    public static class PartnerReardDetailItem implements Serializable {

        @SerializedName(value = "invite")
        private int invite;
        @SerializedName(value = "recharge")
        private int recharge;
        @SerializedName(value = "settleDate")
        private String settleDate;

        public PartnerReardDetailItem() {

        }

        public int getInvite() {
            return invite;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        public int getRecharge() {
            return recharge;
        }

        public void setRecharge(int recharge) {
            this.recharge = recharge;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }
    }
}
