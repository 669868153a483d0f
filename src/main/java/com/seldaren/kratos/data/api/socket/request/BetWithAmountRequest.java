/*
 * Socket BET message that gives the room, the user and an amount directly, instead of nesting a
 * betinfo object as the per-game bet requests do.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BetWithAmountRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("uid") private final String userId;
  /**
   * A double is written as a JSON number with a fraction; for example, an amount of 5 goes out as
   * 5.0.
   */
  @SerializedName("amount") private final double amount;

  public BetWithAmountRequest(String roomId, String userId, double amount) {
    this.roomId = roomId;
    this.userId = userId;
    this.amount = amount;
  }
}
