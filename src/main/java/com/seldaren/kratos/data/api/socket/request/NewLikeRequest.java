/*
 * Describes a socket request reporting a number of new likes in a room. The "t" key comes from
 * MessageType.NEW_LIKE, and "count" is sent exactly as the caller gives it.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class NewLikeRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.NEW_LIKE.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("count") private final int count;

  public NewLikeRequest(String roomId, int count) {
    this.roomId = roomId;
    this.count = count;
  }
}
