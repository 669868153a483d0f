/*
 * Socket message whose type the caller chooses, where most requests here fix theirs. It sends
 * "open", the room id and the user id, all as JSON numbers; "open" is an int, not a boolean.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatStatusRequest implements Serializable {

  @SerializedName("t") private final String type;
  @SerializedName("open") private final int open;
  @SerializedName("rid") private final int roomId;
  @SerializedName("uid") private final int userId;

  public ChatStatusRequest(String type, int open, int roomId, int userId) {
    this.type = type;
    this.open = open;
    this.roomId = roomId;
    this.userId = userId;
  }
}
