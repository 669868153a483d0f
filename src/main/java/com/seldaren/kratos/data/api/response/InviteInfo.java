/*
 * Invite page data built on BaseResponse: an avatar and two URL strings, invite and diamond
 * counts, and a list of InviteFriend entries. Each field is mapped from the JSON key named in its
 * annotation.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteInfo extends BaseResponse {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("inviteUrl")
    private String inviteUrl;
    @SerializedName("weixinUrl")
    private String weixinUrl;
    /**
     * These counts are primitive ints, so they default to 0 when not filled, and that default
     * cannot be told apart from an explicit zero.
     */
    @SerializedName("inviteNum")
    private int inviteNum;
    @SerializedName("diamondNum")
    private int diamondNum;
    /**
     * The list is stored and returned as the same reference, so callers share it with this object.
     */
    @SerializedName("inviteList")
    private List<InviteFriend> inviteList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public List<InviteFriend> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteFriend> inviteList) {
        this.inviteList = inviteList;
    }
}
