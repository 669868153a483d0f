/*
 * Carries only the room id, read from the "rid" key as a String, with a read-only getter.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class HoldMicResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -5538101226049726285L;

    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }
}
