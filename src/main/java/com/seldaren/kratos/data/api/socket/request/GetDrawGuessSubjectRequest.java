/*
 * Asks for a draw-and-guess subject for a room, sending only the DUUDLE tag and the room id under
 * "rid".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class GetDrawGuessSubjectRequest implements Serializable {

  private static final long serialVersionUID = -6037989756411236964L;

  @SerializedName("t") private final String type = MessageType.DUUDLE.getContent();
  @SerializedName("rid") private final String roomId;

  public GetDrawGuessSubjectRequest(String roomId) {
    this.roomId = roomId;
  }
}
