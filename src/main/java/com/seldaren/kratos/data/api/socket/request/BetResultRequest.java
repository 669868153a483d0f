/*
 * Socket message of type BET_RESULT for a room; it carries only the room id under "rid" beside the
 * type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BetResultRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BET_RESULT.getContent();
  @SerializedName("rid") private final String roomId;

  public BetResultRequest(String roomId) {
    this.roomId = roomId;
  }
}
