/*
 * Holds a partner summary read from JSON: reward amounts, a connection count, rule text, and the
 * title, icon, comment and URL used for sharing. Every field has a getter and setter, and each
 * JSON key matches its field name exactly. Reward amounts here are strings, while
 * PartnerRewardDetailResponse carries totalReward as an int, so code comparing the two must
 * convert.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerResposne implements Serializable {

    @SerializedName(value = "activityRule")
    private String activityRule;
    @SerializedName(value = "shareComment")
    private String shareComment;
    @SerializedName(value = "shareIcon")
    private String shareIcon;
    @SerializedName(value = "shareTitle")
    private String shareTitle;
    @SerializedName(value = "shareUrl")
    private String shareUrl;
    /**
     * Stays 0 when the key is absent, because Gson leaves a primitive field at its default in that
     * case.
     */
    @SerializedName(value = "totalConnection")
    private int totalConnection;
    @SerializedName(value = "totalReward")
    private String totalReward;
    /**
     * The JSON key is spelled "yestodayReward" as well, so correcting the annotation value would
     * stop this field from being filled.
     */
    @SerializedName(value = "yestodayReward")
    private String yestodayReward;

    public String getTotalReward() {
        return this.totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getYestodayReward() {
        return this.yestodayReward;
    }

    public void setYestodayReward(String yestodayReward) {
        this.yestodayReward = yestodayReward;
    }

    public int getTotalConnection() {
        return this.totalConnection;
    }

    public void setTotalConnection(int totalConnection) {
        this.totalConnection = totalConnection;
    }

    public String getActivityRule() {
        return this.activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIcon() {
        return this.shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareComment() {
        return this.shareComment;
    }

    public void setShareComment(String shareComment) {
        this.shareComment = shareComment;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
