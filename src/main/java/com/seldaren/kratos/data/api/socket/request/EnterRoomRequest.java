/*
 * Request to enter a room, sending the room id together with an optional first value and the
 * private-room password and key.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterRoomRequest implements Serializable {

  private static final long serialVersionUID = 80513641375518662L;

  @SerializedName("t") private final String type = MessageType.ENTER_ROOM.getContent();
  @SerializedName("rid") private final String roomId;
  /**
   * A boxed Integer so that it can be null; with Gson's default settings, null fields are left out
   * of the JSON.
   */
  @SerializedName("first") private final Integer first;
  @SerializedName("room_password") private final String privateLivePassword;
  @SerializedName("private_live_key") private final String privateLiveKey;

  public EnterRoomRequest(String roomId, Integer first, String privateLivePassword, String privateLiveKey) {
    this.roomId = roomId;
    this.first = first;
    this.privateLivePassword = privateLivePassword;
    this.privateLiveKey = privateLiveKey;
  }
}
