/*
 * Gson-mapped result of an invitation: status code and text, uid and rid, guide, bout, the inviter
 * ID, a result value, the invite token and type t, plus a nested FightUserInfo for each side. Both
 * nested objects share one class, so inviter and invitee carry the same fields.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightInvitedResultResponse implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("c")
    public String content;

    @SerializedName("uid")
    public int uid;

    @SerializedName("rid")
    public String rid;

    /**
     * guide is a long and reads 0 when absent from the JSON.
     */
    @SerializedName("guide")
    public long guide;

    @SerializedName("bout")
    public int bout;

    @SerializedName("inviteUserId")
    public int inviteUserId;

    /**
     * result is kept as a raw int; nothing in this class maps it to named outcomes.
     */
    @SerializedName("result")
    public int result;

    /**
     * Null when the JSON has no inviteUserInfo object, so callers must check it before reading its
     * fields.
     */
    @SerializedName("inviteUserInfo")
    public FightUserInfo inviteUserInfo;

    @SerializedName("inviteeUserInfo")
    public FightUserInfo inviteeUserInfo;

    /**
     * inviteToken and type have no getters and are read as public fields.
     */
    @SerializedName("inviteToken")
    public String inviteToken;

    @SerializedName("t")
    public String type;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getUid() {
        return uid;
    }

    public String getRid() {
        return rid;
    }

    public long getGuide() {
        return guide;
    }

    public int getBout() {
        return bout;
    }

    public int getInviteUserId() {
        return inviteUserId;
    }

    public int getResult() {
        return result;
    }


    public FightUserInfo getInviteUserInfo() {
        return inviteUserInfo;
    }

    public FightUserInfo getInviteeUserInfo() {
        return inviteeUserInfo;
    }

    /**
     * A non-static inner class whose public fields Gson fills by reflection. score and gamecoin
     * are long here, so values beyond int range still parse.
     */
    public class FightUserInfo implements Serializable{

        @SerializedName("userId")
        public int userId;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("nickName")
        public String nickName;

        @SerializedName("vip")
        public int vip;

        @SerializedName("grade")
        public int grade;

        @SerializedName("role")
        public int role;

        @SerializedName("score")
        public long score;

        @SerializedName("gamecoin")
        public long gamecoin;

        public int getUserId() {
            return userId;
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

        public int getRole() {
            return role;
        }

        public long getScore() {
            return score;
        }

        public long getGamecoin() {
            return gamecoin;
        }
    }
}
