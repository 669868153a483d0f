/*
 * Gson-mapped search result for one user: a status code, userName and nickName, avatar, vip and
 * grade, invitedUserId and an online value.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSearchUserResponse implements Serializable {

    @SerializedName("userName")
    public String userName;

    /**
     * Callers read the status through getCode. The other fields are filled from whatever keys are
     * present, regardless of its value.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("vip")
    public int vip;

    @SerializedName("grade")
    public int grade;

    @SerializedName("invitedUserId")
    public int invitedUserId;

    /**
     * online is a raw int that this class does not interpret; an absent key reads as 0.
     */
    @SerializedName("online")
    public int online;

    public int getCode() {
        return code;
    }

    public int getInvitedUserId() {
        return invitedUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getVip() {
        return vip;
    }

    public int getGrade() {
        return grade;
    }

    public int getOnline() {
        return online;
    }
}
