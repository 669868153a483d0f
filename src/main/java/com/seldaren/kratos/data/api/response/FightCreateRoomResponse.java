/*
 * Gson-mapped reply giving the room ID, read from JSON key rid into roomId, along with score and
 * guideLow, both held as long.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightCreateRoomResponse implements Serializable{

    @SerializedName("rid")
    public String roomId;

    @SerializedName("score")
    public long score;

    @SerializedName("guideLow")
    public long guideLow;

    public String getRoomId() {
        return roomId;
    }

    public long getScore() {
        return score;
    }

    public long getGuideLow() {
        return guideLow;
    }
}
