/*
 * Socket message of type PUB_MESSAGE with a text under "msg" and a room id under "rid".
 * SocketResponseParser reads incoming messages of this type as LiveChatResponse.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveChatRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PUB_MESSAGE.getContent();
  @SerializedName("msg") private final String text;
  @SerializedName("rid") private final String roomId;

  public LiveChatRequest(String text, String roomId) {
    this.text = text;
    this.roomId = roomId;
  }
}
