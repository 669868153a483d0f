/*
 * Asks to hold the microphone in a room, sending only the HOLD_MIC tag and the room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class HoldMicRequest implements Serializable {

  private static final long serialVersionUID = -1107010349306595682L;

  @SerializedName("t") private final String type = MessageType.HOLD_MIC.getContent();
  @SerializedName("rid") private final String roomId;

  public HoldMicRequest(String roomId) {
    this.roomId = roomId;
  }
}
