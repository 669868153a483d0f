/*
 * Holds a room id and its new pull URL from "rnpulla". toString prints both fields for logging.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveChangePullUrlResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1563478619383098547L;

    @SerializedName("rid")
    private String roomId;
    @SerializedName("rnpulla")
    private String newLivePullUrl;

    public String getRoomId() {
        return roomId;
    }

    public String getNewLivePullUrl() {
        return newLivePullUrl;
    }


    /**
     * Prints both fields quoted, and a null field appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "LiveChangePullUrlResponse{roomId='" + roomId + "', newLivePullUrl='" + newLivePullUrl + "'}";
    }
}
