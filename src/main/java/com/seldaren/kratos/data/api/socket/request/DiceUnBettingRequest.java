/*
 * Socket message of type UNBETTING carrying one bet string under "bet". It mirrors
 * DiceBettingRequest, which uses the BETTING type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceUnBettingRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.UNBETTING.getContent();
  @SerializedName("bet") private final String bet;

  public DiceUnBettingRequest(String bet) {
    this.bet = bet;
  }
}
