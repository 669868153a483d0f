/*
 * Socket response for a user following an anchor. It adds avatar, room, vip, grade, sender id,
 * nickname and assist flags to SocketBaseResponse. Gson fills the private fields by reflection
 * through their @SerializedName keys, so no setter runs during parsing. The setters only let code
 * overwrite values later, without any checks.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户关注主播
 */

public class UserFollowAnchorResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1l;

    @SerializedName("avatar") private String avatar;
    @SerializedName("rid") private String roomId;
    @SerializedName("vip") private int vip;
    /**
     * The id and the nickname below come from the "from_id" and "from_nick" keys, so they describe
     * the sending user, not the anchor.
     */
    @SerializedName("from_id") private int fromUserId;
    @SerializedName("grade") private int grade;
    @SerializedName("from_nick") private String fromNickName;
    /**
     * Both assist values stay as the raw ints from the message and are never turned into booleans,
     * so callers compare them themselves.
     */
    @SerializedName("is_assist") private int isAssist;
    @SerializedName("is_perm_assist") private int isPermAssist;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(int isAssist) {
        this.isAssist = isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public void setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
    }
}
