/*
 * Request tagged with the socket message type LUCK_FRUIT_ENTER_GAME, carrying a room id, an int
 * game id and a round_off flag under the Gson keys rid, gid and round_off.
 */
package com.seldaren.kratos.data.api.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnterGameLuckFruitRequest implements Serializable {
    private static final long serialVersionUID = -3998693992411315521L;
    /**
     * The qualified name is needed because the simple name MessageType would resolve to this
     * package's own enum, not the socket one.
     */
    @SerializedName("t")
    private final String type = com.seldaren.kratos.data.api.socket.MessageType.LUCK_FRUIT_ENTER_GAME.getContent();
    @SerializedName("rid")
    private String roomId;
    @SerializedName("gid")
    private final int gameId;
    @SerializedName("round_off")
    private boolean round_off;
    public EnterGameLuckFruitRequest(String roomId, int  gameId, boolean round_off){

        this.roomId = roomId;
        this.gameId = gameId;
        this.round_off = round_off;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
