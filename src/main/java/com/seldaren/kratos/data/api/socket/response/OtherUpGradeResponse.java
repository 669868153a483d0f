/*
 * Payload for another user's level-up, read by Gson. The nickname comes from the nick key into
 * nickName, and level stays 0 when the key is absent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Another user in the room reached a new level.
 */
public class OtherUpGradeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1242972497253787054L;

    @SerializedName("nick")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("level")
    private int level;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }
}
