/*
 * Socket message of type CHAT_UNREAD with an int chat id under "id". CancelUnReadStateRequest
 * sends the same shape with the CHAT_READ type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class ChatUnReadRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.CHAT_UNREAD.getContent();
  @SerializedName("id") private final int chatId;

  public ChatUnReadRequest(int chatId) {
    this.chatId = chatId;
  }
}
