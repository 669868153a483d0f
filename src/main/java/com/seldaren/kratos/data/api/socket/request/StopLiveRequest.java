/*
 * Describes a socket request with the fixed STOP_LIVE type and the room id given at construction.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class StopLiveRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.STOP_LIVE.getContent();
  @SerializedName("rid") private final String roomId;

  public StopLiveRequest(String roomId) {
    this.roomId = roomId;
  }
}
