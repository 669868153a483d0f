/*
 * Gson fills the room id, a "userId" value and a description from a socket message; it has the
 * kick-seat fields minus "from_id", and all are read-only.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class KickUserFromRoomResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 6412557938916987117L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("userId")
    protected int userId;
    @SerializedName("desc")
    protected String desc;

    public String getRoomId() {
        return roomId;
    }

    public String getDesc() {
        return desc;
    }

    public int getUserId() {
        return userId;
    }
}
