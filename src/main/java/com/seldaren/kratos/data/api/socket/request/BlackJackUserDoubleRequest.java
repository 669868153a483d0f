/*
 * Socket message of type USER_BLACK_JACK_DOUBLE for a room; only the room id under "rid" goes
 * along with the type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BlackJackUserDoubleRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.USER_BLACK_JACK_DOUBLE.getContent();
  @SerializedName("rid") private final String roomId;

  public BlackJackUserDoubleRequest(String roomId) {
    this.roomId = roomId;
  }
}
