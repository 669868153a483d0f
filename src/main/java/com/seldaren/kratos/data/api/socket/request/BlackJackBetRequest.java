/*
 * Socket BET message for the BLACK_JACK game, with BlackJackBetInfo under "betinfo" and the room
 * under "rid". The dice and baijiale requests use the same BET type, so the game shows only in the
 * gid inside betinfo.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BlackJackBetRequest implements Serializable {

  private static final long serialVersionUID = 8843526530140183922L;

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  @SerializedName("betinfo") private final BlackJackBetInfo betInfo;
  @SerializedName("rid") private final String roomId;

  public BlackJackBetRequest(BlackJackBetInfo betInfo, String roomId) {
    this.betInfo = betInfo;
    this.roomId = roomId;
  }
}
