/*
 * Holds totals read from a socket message: coins and coin change as long, and diamonds and score
 * as int. Each field defaults to 0 when its key is absent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveAccountResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3600201276473503533L;

    @SerializedName("total_coins")
    private long totalCoins;
    @SerializedName("game_coin_changed")
    private long gameCoinChanged;
    @SerializedName("diamond_num")
    private int diamondNum;
    @SerializedName("score")
    private int score;

    public long getTotalCoins() {
        return totalCoins;
    }

    public long getGameCoinChanged() {
        return gameCoinChanged;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getScore() {
        return score;
    }
}
