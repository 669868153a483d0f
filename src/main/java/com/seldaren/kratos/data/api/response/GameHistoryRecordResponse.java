/*
 * Carries one history record read from JSON: a room id, a banker id, four card values, and for
 * each of tables 2 to 4 a total bet, a user bet and a user win amount, plus a player account and a
 * timestamp. Every field has a get/set pair. The initialisers act as defaults when the JSON omits
 * a key, because Gson fills an object made by the implicit no-argument constructor. isSelect is a
 * separate boolean that changes through setSelect.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameHistoryRecordResponse implements Serializable {

    @SerializedName("roomId")
    private String roomId;
    /**
     * bankerId and every Long field default to -1, so after parsing a -1 cannot be told apart from
     * a -1 the server actually sent.
     */
    @SerializedName("bankerId")
    private int bankerId = -1;
    /**
     * The Long fields are wrappers, so an explicit JSON null leaves them null, and callers who
     * unbox them to long must check for null first.
     */
    @SerializedName("allTableBet4")
    private Long allTableBet4 = -1L;;
    @SerializedName("allTableBet3")
    private Long allTableBet3 = -1L;
    @SerializedName("allTableBet2")
    private Long allTableBet2 = -1L;
    /**
     * The four card fields default to -2, not -1 like the other fields, so a check for a missing
     * card value must compare against -2.
     */
    @SerializedName("cardInfo1")
    private int cardInfo1 = -2;
    @SerializedName("cardInfo2")
    private int cardInfo2 = -2;
    @SerializedName("cardInfo3")
    private int cardInfo3 = -2;
    @SerializedName("cardInfo4")
    private int cardInfo4 = -2;
    @SerializedName("allUserTableBet2")
    private Long allUserTableBet2 = -1L;
    @SerializedName("allUserTableBet3")
    private Long allUserTableBet3 = -1L;
    @SerializedName("allUserTableBet4")
    private Long allUserTableBet4 = -1L;
    @SerializedName("allUserTableWinBet2")
    private Long allUserTableWinBet2 = -1L;
    @SerializedName("allUserTableWinBet3")
    private Long allUserTableWinBet3 = -1L;
    @SerializedName("allUserTableWinBet4")
    private Long allUserTableWinBet4 = -1L;
    @SerializedName("playerAccount")
    private Long playerAccount = -1L;
    @SerializedName("timeStamp")
    private Long timeStamp = -1L;

    private boolean isSelect;

    public Long getAllTableBet2() {
        return allTableBet2;
    }

    public void setAllTableBet2(Long allTableBet2) {
        this.allTableBet2 = allTableBet2;
    }

    public Long getAllTableBet3() {
        return allTableBet3;
    }

    public void setAllTableBet3(Long allTableBet3) {
        this.allTableBet3 = allTableBet3;
    }

    public Long getAllTableBet4() {
        return allTableBet4;
    }

    public void setAllTableBet4(Long allTableBet4) {
        this.allTableBet4 = allTableBet4;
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

    public Long getAllUserTableWinBet2() {
        return allUserTableWinBet2;
    }

    public void setAllUserTableWinBet2(Long allUserTableWinBet2) {
        this.allUserTableWinBet2 = allUserTableWinBet2;
    }

    public Long getAllUserTableWinBet3() {
        return allUserTableWinBet3;
    }

    public void setAllUserTableWinBet3(Long allUserTableWinBet3) {
        this.allUserTableWinBet3 = allUserTableWinBet3;
    }

    public Long getAllUserTableWinBet4() {
        return allUserTableWinBet4;
    }

    public void setAllUserTableWinBet4(Long allUserTableWinBet4) {
        this.allUserTableWinBet4 = allUserTableWinBet4;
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
