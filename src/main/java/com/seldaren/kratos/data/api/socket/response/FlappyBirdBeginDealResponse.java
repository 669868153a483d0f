/*
 * Gson fills this from the message that starts a flappy-bird round: countdown timers, pipe and
 * speed settings, a resurrection-card count, the pot, a nested pipe_info object, the user list and
 * a key. Every field is read-only after parsing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdGamePointData;

public class FlappyBirdBeginDealResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3277325542920769211L;

    @SerializedName("count_down")
    protected int countDown;
    @SerializedName("fly_count_down")
    protected int flyCountDown;
    @SerializedName("first_pipe")
    protected int firstPipe;
    @SerializedName("bird_speed")
    protected int birdSpeed;
    @SerializedName("resurrection_card")
    protected int resurrectionCard;
    @SerializedName("pot")
    protected int pot;
    /**
     * Gson parses the nested "pipe_info" JSON object into FlappyBirdGamePointData in the same
     * pass; the field is null when the key is absent.
     */
    @SerializedName("pipe_info")
    protected FlappyBirdGamePointData flappyBirdGamePointData;
    /**
     * "user_list" is kept as a raw string, and any structure inside it is left for the caller to
     * parse.
     */
    @SerializedName("user_list")
    protected String userList;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("key")
    protected String key;

    public String getRoomId() {
        return roomId;
    }

    public int getBirdSpeed() {
        return birdSpeed;
    }

    public int getResurrectionCard() {
        return resurrectionCard;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getFlyCountDown() {
        return flyCountDown;
    }

    public int getFirstPipe() {
        return firstPipe;
    }

    public String getUserList() {
        return userList;
    }

    public String getKey() {
        return key;
    }

    public FlappyBirdGamePointData getFlappyBirdGamePointData() {
        return flappyBirdGamePointData;
    }

    public int getPot() {
        return pot;
    }
}
