/*
 * Gson fills the room id, the "userId" value, a description and the acting user from "from_id";
 * all are read-only after parsing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class KickSeatUserResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1139036283108770818L;

    @SerializedName("rid")
    protected String roomId;
    /**
     * The key is camel-case "userId", not "uid" as in most sibling responses.
     */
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

    public String getDesc() {
        return desc;
    }

    public int getFromUserId() {
        return fromUserId;
    }
}
