/*
 * Holds the avatar, nickName and gold values. There are no SerializedName keys, so JSON keys must
 * match the field names exactly.
 */
package com.seldaren.kratos.data.api.socket.response;

public class GoldPoolInfoResponse extends SocketBaseResponse {
    private String avatar;
    private String nickName;
    private long gold;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public long getGold() {
        return gold;
    }
}
