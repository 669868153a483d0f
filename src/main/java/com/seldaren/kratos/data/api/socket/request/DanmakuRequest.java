/*
 * Socket message of type DANMAKU that sends a text under "msg" to the room given under "rid". The
 * text is passed through exactly as given.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class DanmakuRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.DANMAKU.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("msg") private final String message;

  public DanmakuRequest(String roomId, String message) {
    this.roomId = roomId;
    this.message = message;
  }
}
