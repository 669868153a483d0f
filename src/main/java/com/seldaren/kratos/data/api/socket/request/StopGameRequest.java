/*
 * Describes a socket request with the fixed QUIT_GAME type and the room id given at construction.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class StopGameRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.QUIT_GAME.getContent();
  @SerializedName("rid") private final String roomId;

  public StopGameRequest(String roomId) {
    this.roomId = roomId;
  }
}
