/*
 * One history record parsed by Gson, holding bet totals, card values, roomId, playerAccount and
 * timeStamp, plus an isSelect flag that callers can toggle. Fields start at sentinels rather than
 * zero: bankerId and every Long start at -1, and each cardInfo starts at -2. The class has an
 * implicit no-argument constructor, so Gson runs these initializers before it fills keys. A key
 * absent from the JSON therefore keeps its sentinel and can be told apart from a real 0.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaccaratGameHistoryRecordResponse implements Serializable {
    @SerializedName(value = "bankerId")
    private int bankerId = -1;

    private boolean isSelect;

    @SerializedName(value = "allTableBet4")
    private Long allTableBet4 = -1L;

    @SerializedName(value = "allTableBet3")
    private Long allTableBet3 = -1L;

    @SerializedName(value = "allTableBet2")
    private Long allTableBet2 = -1L;

    /**
     * Starts at -2, unlike the -1 used for bets and ids, so a caller checking for a card that was
     * never sent must test against -2.
     */
    @SerializedName(value = "cardInfo1")
    private int cardInfo1 = -2;

    @SerializedName(value = "cardInfo2")
    private int cardInfo2 = -2;

    @SerializedName(value = "cardInfo4")
    private int cardInfo4 = -2;

    @SerializedName(value = "cardInfo5")
    private int cardInfo5 = -2;

    /**
     * Boxed Long rather than long, so an explicit JSON null sets the field to null instead of
     * keeping -1L, and unboxing the getter's result can then throw NullPointerException.
     */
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
     * Has no initializer, so roomId is null when its key is missing, unlike the numeric fields
     * with their sentinels.
     */
    @SerializedName(value = "roomId")
    private String roomId;

    @SerializedName(value = "playerAccount")
    private Long playerAccount = -1L;

    @SerializedName(value = "timeStamp")
    private Long timeStamp = -1L;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public int getBankerId() {
        return bankerId;
    }

    public void setBankerId(int bankerId) {
        this.bankerId = bankerId;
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

    public int getCardInfo4() {
        return cardInfo4;
    }

    public void setCardInfo4(int cardInfo4) {
        this.cardInfo4 = cardInfo4;
    }

    public int getCardInfo5() {
        return cardInfo5;
    }

    public void setCardInfo5(int cardInfo5) {
        this.cardInfo5 = cardInfo5;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
