/*
 * Socket BET message for the DICE game, with DiceBetInfo under "betinfo" and the room under "rid".
 * The other per-game bet requests use the same BET type, so the game shows only in the gid inside
 * betinfo.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBetRequest implements Serializable {

  private static final long serialVersionUID = -1843016707542129957L;

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  @SerializedName("betinfo") private final DiceBetInfo betInfo;
  @SerializedName("rid") private final String roomId;

  public DiceBetRequest(DiceBetInfo betInfo, String roomId) {
    this.betInfo = betInfo;
    this.roomId = roomId;
  }
}
