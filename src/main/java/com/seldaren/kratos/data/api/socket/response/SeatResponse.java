/*
 * Carries a seat message as raw Strings from the keys sl, t, c, mph and rid, read only through
 * getters. Unlike RoomInfoResponse, this class keeps "sl" as a String, so a JSON array there fails
 * the parse.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatResponse implements Serializable{

    private static final long serialVersionUID = -8288492774376019538L;
    @SerializedName("sl")
    private String seatUserIds;
    @SerializedName("t")
    private String type;
    @SerializedName("c")
    private String content;
    @SerializedName("mph")
    private String micUserId;
    @SerializedName("rid")
    private String roomId;

    public String getSeatUserIds() {
        return seatUserIds;
    }

    public String getContent() {
        return content;
    }

    public String getMicUserId() {
        return micUserId;
    }

    public String getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }
}
