/*
 * Holds one history record: four card values, six table bet totals, a player account, a room id
 * and a time stamp, all read from JSON, plus a local isSelect flag. Numeric fields start at
 * sentinel values, -2 for cards and -1 for the Long fields, and keep them when the JSON leaves a
 * key out. Getters and setters expose every field with no checks.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TenFlightGameHistoryRecordResponse implements Serializable {


    /**
     * Gson can build this class through its implicit no-arg constructor, so this initializer runs
     * first and a missing cardInfo1 key leaves -2. A JSON value of -2 cannot be told apart from a
     * missing key.
     */
    @SerializedName(value = "cardInfo1")
    private int cardInfo1 = -2;
    @SerializedName(value = "cardInfo2")
    private int cardInfo2 = -2;
    /**
     * Defaults to false and is changed through setSelect; its getter is named isSelect, not
     * getIsSelect.
     */
    private boolean isSelect;
    @SerializedName(value = "cardInfo3")
    private int cardInfo3 = -2;
    @SerializedName(value = "cardInfo4")
    private int cardInfo4 = -2;

    /**
     * Boxed Long that starts at -1. A JSON null stores null here, and unboxing that null in a
     * caller's arithmetic throws a NullPointerException.
     */
    @SerializedName(value = "allUserTableBet0")
    private Long allUserTableBet0 = -1L;

    @SerializedName(value = "allUserTableBet1")
    private Long allUserTableBet1 = -1L;

    @SerializedName(value = "allUserTableBet2")
    private Long allUserTableBet2 = -1L;

    @SerializedName(value = "allUserTableBet3")
    private Long allUserTableBet3 = -1L;

    @SerializedName(value = "allUserTableBet4")
    private Long allUserTableBet4 = -1L;

    @SerializedName(value = "allUserTableBet5")
    private Long allUserTableBet5 = -1L;

    /**
     * Also starts at -1 and follows the same boxed-null rule as the bet totals.
     */
    @SerializedName(value = "playerAccount")
    private Long playerAccount = -1L;

    /**
     * The only reference field with no initializer, so it is null when the key is missing.
     */
    @SerializedName(value = "roomId")
    private String roomId;

    /**
     * Starts at -1 like the other Long fields, so -1 means no time stamp came from the JSON.
     */
    @SerializedName(value = "timeStamp")
    private Long timeStamp = -1L;

    public Long getAllUserTableBet3() {
        return allUserTableBet3;
    }

    public void setAllUserTableBet3(Long allUserTableBet3) {
        this.allUserTableBet3 = allUserTableBet3;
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

    public Long getAllUserTableBet4() {
        return allUserTableBet4;
    }

    public void setAllUserTableBet4(Long allUserTableBet4) {
        this.allUserTableBet4 = allUserTableBet4;
    }

    public Long getAllUserTableBet5() {
        return allUserTableBet5;
    }

    public void setAllUserTableBet5(Long allUserTableBet5) {
        this.allUserTableBet5 = allUserTableBet5;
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

    public int getCardInfo4() {
        return cardInfo4;
    }

    public void setCardInfo4(int cardInfo4) {
        this.cardInfo4 = cardInfo4;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Long getPlayerAccount() {
        return playerAccount;
    }

    public void setPlayerAccount(Long playerAccount) {
        this.playerAccount = playerAccount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
