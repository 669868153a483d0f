/*
 * Carries only the room id, read from "rid" as an int here, whereas most sibling responses read
 * "rid" as a String.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessResetTimeResponse implements Serializable {
    private static final long serialVersionUID = 876909344039016365L;

    @SerializedName("rid")
    private int roomId;

    public int getRoomId() {
        return roomId;
    }
}
