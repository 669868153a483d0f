/*
 * Socket message of type BEGIN_ADD_SEAT for one room; it carries only the room id under "rid"
 * beside the type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BeginAddSeatRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BEGIN_ADD_SEAT.getContent();
  @SerializedName("rid") private final String roomId;

  public BeginAddSeatRequest(String roomId) {
    this.roomId = roomId;
  }
}
