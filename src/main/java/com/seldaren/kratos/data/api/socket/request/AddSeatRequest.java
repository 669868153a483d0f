/*
 * Socket message of type ADD_SEAT; its only data besides "t" is the room id under "rid".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class AddSeatRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.ADD_SEAT.getContent();
  @SerializedName("rid") private final String roomId;

  public AddSeatRequest(String roomId) {
    this.roomId = roomId;
  }
}
