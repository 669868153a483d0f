/*
 * Socket message asking to drop the mic in a room; Gson writes the DROP_MIC type under "t" and the
 * room id under "rid".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class AbandonMicRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.DROP_MIC.getContent();
  @SerializedName("rid") private final String roomId;

  public AbandonMicRequest(String roomId) {
    this.roomId = roomId;
  }
}
