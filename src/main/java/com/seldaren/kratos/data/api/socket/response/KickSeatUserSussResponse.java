/*
 * Uses the same four keys and types as KickSeatUserResponse: "rid", "userId", "desc" and
 * "from_id". The two are distinct types sharing only SocketBaseResponse as a parent, so one cannot
 * be passed where the other is expected.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class KickSeatUserSussResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 7173101918338941395L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("userId")
    protected int userId;
    @SerializedName("desc")
    protected String desc;
    @SerializedName("from_id")
    protected int fromUserId;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getDesc() {
        return desc;
    }
}
