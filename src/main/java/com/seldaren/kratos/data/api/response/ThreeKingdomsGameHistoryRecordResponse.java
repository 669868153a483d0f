/*
 * Holds one game history record read from JSON through Gson names: a room id, three card values,
 * per-table bet totals, win totals for tables 1 to 3, a player account and a time stamp. It also
 * carries a local selection flag. Every field has a getter. Every field except the three win
 * totals also has a setter, so callers can fill or change a record after parsing.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThreeKingdomsGameHistoryRecordResponse implements Serializable{
    @SerializedName(value = "roomId")
    private String roomId;
    /**
     * The card fields start at -2 rather than 0. When Gson builds the object through the
     * no-argument constructor and a card key is absent, that card stays -2, so a check for an
     * absent card must compare against -2, not 0.
     */
    @SerializedName(value = "cardInfo1")
    private int cardInfo1 = -2;
    @SerializedName(value = "cardInfo2")
    private int cardInfo2 = -2;
    @SerializedName(value = "cardInfo3")
    private int cardInfo3 = -2;
    /**
     * Bet totals, win totals, account and time stamp start at -1L and are boxed Long. Comparing
     * two of them with == tests identity, not value, so use equals or unbox first.
     */
    @SerializedName(value = "allUserTableBet0")
    private Long allUserTableBet0 = -1L;
    @SerializedName(value = "allUserTableBet1")
    private Long allUserTableBet1 = -1L;
    @SerializedName(value = "allUserTableBet2")
    private Long allUserTableBet2 = -1L;
    @SerializedName(value = "allUserTableBet3")
    private Long allUserTableBet3 = -1L;
    /**
     * Win totals run from index 1 to 3 while table bets run from 0 to 3, so allUserTableBet0 has
     * no matching win total.
     */
    @SerializedName(value = "allUserTableWinBet1")
    private Long allUserTableWinBet1 = -1L;
    @SerializedName(value = "allUserTableWinBet2")
    private Long allUserTableWinBet2 = -1L;
    @SerializedName(value = "allUserTableWinBet3")
    private Long allUserTableWinBet3 = -1L;
    @SerializedName(value = "playerAccount")
    private Long playerAccount = -1L;
    @SerializedName(value = "timeStamp")
    private Long timeStamp = -1L;

    /**
     * Has no serialized name and defaults to false; only setSelect changes it.
     */
    private boolean isSelect;

    /**
     * Declares no body, so every field keeps the initial value given above.
     */
    public ThreeKingdomsGameHistoryRecordResponse(){ }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getCardInfo1() {
        return cardInfo1;
    }

    public void setCardInfo1(int cardInfo1) {
        this.cardInfo1 = cardInfo1;
    }

    public int getCardInfo2() {
        return cardInfo2;
    }

    public void setCardInfo2(int cardInfo2) {
        this.cardInfo2 = cardInfo2;
    }

    public int getCardInfo3() {
        return cardInfo3;
    }

    public void setCardInfo3(int cardInfo3) {
        this.cardInfo3 = cardInfo3;
    }

    public Long getAllUserTableBet0() {
        return allUserTableBet0;
    }

    public void setAllUserTableBet0(Long allUserTableBet0) {
        this.allUserTableBet0 = allUserTableBet0;
    }

    public Long getAllUserTableBet1() {
        return allUserTableBet1;
    }

    public void setAllUserTableBet1(Long allUserTableBet1) {
        this.allUserTableBet1 = allUserTableBet1;
    }

    public Long getAllUserTableBet2() {
        return allUserTableBet2;
    }

    public void setAllUserTableBet2(Long allUserTableBet2) {
        this.allUserTableBet2 = allUserTableBet2;
    }

    public Long getAllUserTableBet3() {
        return allUserTableBet3;
    }

    public void setAllUserTableBet3(Long allUserTableBet3) {
        this.allUserTableBet3 = allUserTableBet3;
    }

    public Long getPlayerAccount() {
        return playerAccount;
    }

    public void setPlayerAccount(Long playerAccount) {
        this.playerAccount = playerAccount;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Long getAllUserTableWinBet1() {
        return allUserTableWinBet1;
    }

    public Long getAllUserTableWinBet2() {
        return allUserTableWinBet2;
    }

    public Long getAllUserTableWinBet3() {
        return allUserTableWinBet3;
    }
}
