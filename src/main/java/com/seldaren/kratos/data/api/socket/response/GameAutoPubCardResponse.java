/*
 * Gson fills the room id, user id, both card lists and a card type from a socket message; the card
 * lists stay raw strings for the caller to parse.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameAutoPubCardResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 8298112490562359475L;

    @SerializedName("rid")
    protected String roomId;
    /**
     * "uid" is read as a String here, not as an int or Integer as in other responses.
     */
    @SerializedName("uid")
    protected String userId;
    @SerializedName("pub_card_list")
    protected String pubCardList;
    @SerializedName("card_list")
    protected String cardList;
    @SerializedName("card_type")
    protected int cardType;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPubCardList() {
        return pubCardList;
    }

    public String getCardList() {
        return cardList;
    }
}
