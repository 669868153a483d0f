/*
 * Socket message of type KICK_OUT with an int user id under "uid" and the room id as a string
 * under "rid".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class KickUserFromRoomRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.KICK_OUT.getContent();
  @SerializedName("uid") private final int userId;
  @SerializedName("rid") private final String roomId;

  public KickUserFromRoomRequest(int userId, String roomId) {
    this.userId = userId;
    this.roomId = roomId;
  }
}
