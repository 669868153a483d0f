/*
 * Places a Flappy Bird bet in a room, wrapping a FlappyBirdBetInfo under "betinfo" together with
 * the room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdRequest implements Serializable {

  private static final long serialVersionUID = -636662756247374786L;

  @SerializedName("t") private final String type = MessageType.BET.getContent();
  /**
   * Serialized as a nested object that carries gid and normal.
   */
  @SerializedName("betinfo") private final FlappyBirdBetInfo flappyBirdBetInfo;
  @SerializedName("rid") private final String roomId;

  public FlappyBirdRequest(FlappyBirdBetInfo flappyBirdBetInfo, String roomId) {
    this.flappyBirdBetInfo = flappyBirdBetInfo;
    this.roomId = roomId;
  }
}
