/*
 * Describes a socket request acknowledging a push URL change for a room. It pairs the fixed
 * CHANGE_PUSH_URL_SUSS type with the room id and a long timestamp under "ts".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PlayerChangePushUriSussRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.CHANGE_PUSH_URL_SUSS.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("ts") private final long timestamp;

  public PlayerChangePushUriSussRequest(String roomId, long timestamp) {
    this.roomId = roomId;
    this.timestamp = timestamp;
  }
}
