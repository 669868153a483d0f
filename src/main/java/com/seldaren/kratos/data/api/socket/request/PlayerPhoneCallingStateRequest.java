/*
 * Describes a socket request with the fixed MessageType.PHONE type and the room id, and nothing
 * else.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PlayerPhoneCallingStateRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PHONE.getContent();
  @SerializedName("rid") private final String roomId;

  public PlayerPhoneCallingStateRequest(String roomId) {
    this.roomId = roomId;
  }
}
