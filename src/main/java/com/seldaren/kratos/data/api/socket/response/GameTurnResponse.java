/*
 * Gson fills a turn update: the room, the suspend, bust and blackjack values as ints, the acting
 * user, the card list as a raw string, and the user and round coin totals. All fields are
 * read-only after parsing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameTurnResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -441809944625118039L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("suspend")
    protected int suspend;
    @SerializedName("bust")
    protected int bust;
    @SerializedName("blackjack")
    protected int blackJack;
    @SerializedName("from_id")
    protected int fromUserId;
    @SerializedName("card_list")
    protected String cardList;
    @SerializedName("user_coins")
    protected int userCoins;
    @SerializedName("round_coins")
    protected int roundCoins;
    /**
     * Stored as the raw string sent under "texas_operation"; it is protected and has no getter, so
     * only subclasses and same-package code can reach it.
     */
    @SerializedName("texas_operation")//德州扑克操作
    protected String texasOperations;

    public String getRoomId() {
        return roomId;
    }

    public int getBlackJack() {
        return blackJack;
    }

    public int getBust() {
        return bust;
    }

    public int getSuspend() {
        return suspend;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getCardList() {
        return cardList;
    }

    public int getRoundCoins() {
        return roundCoins;
    }

    public int getUserCoins() {
        return userCoins;
    }
}
