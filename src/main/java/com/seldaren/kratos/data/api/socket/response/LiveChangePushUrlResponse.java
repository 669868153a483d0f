/*
 * Holds a room id, its new push URL from "rnpusha", and a long "ts" timestamp.
 * PlayerChangePushUriSussRequest carries a matching timestamp.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveChangePushUrlResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 4376519656139814723L;

    @SerializedName("rid")
    private String roomId;
    @SerializedName("rnpusha")
    private String newLivePushUrl;
    @SerializedName("ts")
    private long updateTimeStamp;

    public String getRoomId() {
        return roomId;
    }

    public String getNewLivePushUrl() {
        return newLivePushUrl;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }
}
