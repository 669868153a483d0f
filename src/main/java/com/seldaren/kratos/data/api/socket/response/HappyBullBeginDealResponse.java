/*
 * Gson fills the room id and the raw "card_list" string, which getCardInfoMap returns unparsed;
 * the two flags are set afterwards through setters.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

public class HappyBullBeginDealResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1473669284812658096L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("card_list")
    protected String cardList;
    @Ignore
    protected boolean isShowed;
    @Ignore
    protected boolean isShow;

    public String getCardInfoMap() {
        return cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }


    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
