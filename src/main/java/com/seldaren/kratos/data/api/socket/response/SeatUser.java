/*
 * Holds one seated user from the sl list, which Gson fills from avatar, nick and userId and which
 * is exposed only through getters. An absent userId reads as 0.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatUser implements Serializable{
    private static final long serialVersionUID = -597649434900828453L;
    @SerializedName("avatar")
    protected String avatarUri;
    @SerializedName("nick")
    protected String nickName;
    @SerializedName("userId")
    protected int userId;

    public int getUserId() {
        return userId;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getNickName() {
        return nickName;
    }
}
