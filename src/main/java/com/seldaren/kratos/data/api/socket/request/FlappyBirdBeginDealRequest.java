/*
 * Starts a Flappy Bird round in a room, sending whether the sender takes part, the pot and the
 * pipe layout. The layout is a FlappyBirdGamePointData nested under "pipe_info".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdBeginDealRequest implements Serializable {

  private static final long serialVersionUID = 5569448032288117455L;

  @SerializedName("t") private final String type = MessageType.BEGIN_DEAL.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("participate") private final boolean participate;
  /**
   * Serialized as a nested object with its own keys, w and list.
   */
  @SerializedName("pipe_info") private final FlappyBirdGamePointData flappyBirdGamePointData;
  /**
   * The pot size as an int, passed through unchanged.
   */
  @SerializedName("pot") private final int pot;

  public FlappyBirdBeginDealRequest(String roomId, boolean participate,
      FlappyBirdGamePointData flappyBirdGamePointData, int pot) {
    this.roomId = roomId;
    this.participate = participate;
    this.flappyBirdGamePointData = flappyBirdGamePointData;
    this.pot = pot;
  }
}
