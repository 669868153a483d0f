/*
 * Gson fills the four serialized fields from a result's JSON by their keys. After parsing, only
 * the two display flags can be changed.
 */
package com.seldaren.kratos.data;

import com.google.gson.annotations.SerializedName;

/**
 * One seat's hand in a round of happy bull, as the game result reports it: the player, the coins
 * won or lost, the hand's cards and its type. The show flags track the reveal on the table.
 */
public class BullResultItem {

    @SerializedName("uid")
    private int uid;
    @SerializedName("coins")
    private int coins;
    @SerializedName("cardType")
    private int cardType;
    /**
     * Kept as the raw text the server sends; nothing here splits it into cards.
     */
    @SerializedName("cardList")
    private String cardList;

    /**
     * Transient, so Gson neither reads nor writes it. After parsing, both flags are false until
     * setShow or setShowed runs.
     */
    private transient boolean show;
    private transient boolean showed;

    public int getUid() {
        return uid;
    }

    public int getCoins() {
        return coins;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardList() {
        return cardList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
