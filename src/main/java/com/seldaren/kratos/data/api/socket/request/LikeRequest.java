/*
 * Socket message of type LIKE for a room, with a page number and a value under "first".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class LikeRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.LIKE.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("page") private final int page;
  /**
   * "first" is boxed, so a null value leaves the key out of the JSON, while "page" is always sent.
   */
  @SerializedName("first") private final Integer first;

  public LikeRequest(String roomId, int page, Integer first) {
    this.roomId = roomId;
    this.page = page;
    this.first = first;
  }
}
