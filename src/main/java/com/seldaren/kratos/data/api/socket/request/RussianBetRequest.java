/*
 * Describes a betting socket request. It pairs the fixed BET type with the room id and nests a
 * RussianBetResponse, which serializes as an object under "betinfo".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class RussianBetRequest implements Serializable {

  private static final long serialVersionUID = 3317429915906702268L;

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  @SerializedName("betinfo") private final RussianBetResponse betInfo;
  @SerializedName("rid") private final String roomId;

  public RussianBetRequest(RussianBetResponse betInfo, String roomId) {
    this.betInfo = betInfo;
    this.roomId = roomId;
  }
}
