/*
 * Gson model of a room sound clip: the room id as an int, the clip length in seconds as a double,
 * a link to the sound and the message type. The getters only return the public fields.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RoomSoundInfo {

    @SerializedName("rid")
    public int roomId;
    @SerializedName("seconds")
    public double seconds;
    @SerializedName("sound_link")
    public String soundLink;
    @SerializedName("t")
    public String type;

    public int getRoomId() {
        return roomId;
    }

    public String getSoundLink() {
        return soundLink;
    }

    public double getSeconds() {
        return seconds;
    }
}
