/*
 * Socket message of type BETTING carrying one bet string under "bet". DiceUnBettingRequest sends
 * the same shape with the UNBETTING type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBettingRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BETTING.getContent();
  @SerializedName("bet") private final String bet;

  public DiceBettingRequest(String bet) {
    this.bet = bet;
  }
}
