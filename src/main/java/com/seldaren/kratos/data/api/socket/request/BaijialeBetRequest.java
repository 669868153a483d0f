/*
 * Socket BET message for the BAIJIALE game, with BaijialeBetInfo under "betinfo" and the room
 * under "rid". The dice and blackjack bet requests use the same BET type, so the game shows only
 * in the gid inside betinfo.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BaijialeBetRequest implements Serializable {

  private static final long serialVersionUID = 6630930218405125361L;

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  @SerializedName("betinfo") private final BaijialeBetInfo betInfo;
  @SerializedName("rid") private final String roomId;

  public BaijialeBetRequest(BaijialeBetInfo betInfo, String roomId) {
    this.betInfo = betInfo;
    this.roomId = roomId;
  }
}
