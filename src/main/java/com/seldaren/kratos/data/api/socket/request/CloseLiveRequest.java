/*
 * Socket message of type CLOSE_LIVE for one room; only the room id under "rid" goes along with the
 * type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class CloseLiveRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.CLOSE_LIVE.getContent();
  @SerializedName("rid") private final String roomId;

  public CloseLiveRequest(String roomId) {
    this.roomId = roomId;
  }
}
