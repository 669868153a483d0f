/*
 * Gson fills a player's call result: the room, the acting user, the suspend and bust values, the
 * new card as a single int, the pot and the bet amount. All are read-only.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameUserCallResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1984731858598083178L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("from_id")
    protected int fromUserId;
    @SerializedName("suspend")
    protected int suspend;
    @SerializedName("bust")
    protected int bust;
    /**
     * Other responses carry cards as string lists, but "new_card" arrives as one int, so each
     * message carries a single card value.
     */
    @SerializedName("new_card")
    protected int newCard;
    @SerializedName("pot")
    protected int pot;
    @SerializedName("bet_coins")
    protected int betCoins;

    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getSuspend() {
        return suspend;
    }

    public int getBust() {
        return bust;
    }

    public int getNewCard() {
        return newCard;
    }

    public int getPot() {
        return pot;
    }

    public int getBetCoins() {
        return betCoins;
    }

}
