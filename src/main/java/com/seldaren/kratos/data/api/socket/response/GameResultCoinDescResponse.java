/*
 * Pairs a numeric player id from "player_uid" with a "coin_desc" text string, both read-only once
 * Gson has filled them from a socket message.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameResultCoinDescResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1490293430384041776L;
    @SerializedName("player_uid")
    protected int playerUserId;
    @SerializedName("coin_desc")
    protected String coinDesc;

    public int getPlayerUserId() {
        return playerUserId;
    }

    public String getCoinDesc() {
        return coinDesc;
    }
}
