/*
 * Gson fills these fields from an enter-game socket message, matching the keys named in
 * @SerializedName. The class exposes them only through getters and has no setters, so values
 * change only by deserialization. Missing keys leave the ints at 0 and roomId null.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class EnterGameResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -7066234734538163891L;

    @SerializedName("gid")
    protected int gameId;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("bet_lower")
    protected int betLower;
    @SerializedName("bet_upper")
    protected int betUpper;
    @SerializedName("player_coin_lower")
    protected int playerCoinLower;
    @SerializedName("gps_id")
    protected int gpsId;
    /**
     * Read as a long, unlike the int "owner_game_coin_num" in GameResultResponse, so values above
     * the int range parse here but would fail there.
     */
    @SerializedName("owner_game_coin_num")
    protected long ownerGameCoinNum;

    public int getGameId() {
        return gameId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getBetLower() {
        return betLower;
    }

    public int getBetUpper() {
        return betUpper;
    }

    public int getPlayerCoinLower() {
        return playerCoinLower;
    }

    public int getGpsId() {
        return gpsId;
    }

    public long getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }
}
