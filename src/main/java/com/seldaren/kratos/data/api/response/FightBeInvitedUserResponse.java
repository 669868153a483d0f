/*
 * Gson-mapped details of an inviting user: the ID, avatar, nickname, vip and grade, score,
 * gamecoin, the invite token and rid.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightBeInvitedUserResponse implements Serializable {

    /**
     * Every field is public and also has a getter. Gson fills the fields by reflection, so no
     * setters exist.
     */
    @SerializedName("inviteUserId")
    public int inviteUserId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("vip")
    public int vip;

    @SerializedName("grade")
    public int grade;

    @SerializedName("inviteToken")
    public String inviteToken;

    /**
     * score and gamecoin are ints here, so a JSON number beyond int range makes parsing fail
     * rather than wrapping.
     */
    @SerializedName("score")
    public int score;

    @SerializedName("gamecoin")
    public int gamecoin;

    @SerializedName("rid")
    public String rid;

    public int getInviteUserId() {
        return inviteUserId;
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

    public String getInviteToken() {
        return inviteToken;
    }

    public int getScore() {
        return score;
    }

    public int getGamecoin() {
        return gamecoin;
    }

    public String getRid() {
        return rid;
    }
}
