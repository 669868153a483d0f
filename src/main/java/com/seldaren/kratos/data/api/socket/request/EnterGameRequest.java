/*
 * Request to enter a game in a room, carrying the game id, lower and upper bet bounds, a minimum
 * player coin count and a round_off flag under the JSON keys shown. The room id stays mutable
 * through setRoomId, so a built request can be pointed at another room before it is sent.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterGameRequest implements Serializable {

    private static final long serialVersionUID = 4791749891058423776L;

    @SerializedName("t") private final String type = MessageType.ENTER_GAME.getContent();
    @SerializedName("rid") private String roomId;
    @SerializedName("gid") private final int gameId;
    @SerializedName("bet_lower") private final int betLower;
    @SerializedName("bet_upper") private final int betUpper;
    @SerializedName("player_coin_lower") private final int playerCoinLower;
    @SerializedName("round_off") private boolean round_off;

    /**
     * Values are stored as passed, with no range checks, so callers must supply bounds that make
     * sense together.
     */
    public EnterGameRequest(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower
            ,boolean round_off) {
        this.roomId = roomId;
        this.gameId = gameId;
        this.betLower = betLower;
        this.betUpper = betUpper;
        this.playerCoinLower = playerCoinLower;
        this.round_off = round_off;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
