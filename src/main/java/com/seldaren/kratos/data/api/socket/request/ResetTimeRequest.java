/*
 * Describes a socket request with the fixed RESET_TIME type and the room id given at construction.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class ResetTimeRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.RESET_TIME.getContent();
  @SerializedName("rid") private final String roomId;

  public ResetTimeRequest(String roomId) {
    this.roomId = roomId;
  }
}
