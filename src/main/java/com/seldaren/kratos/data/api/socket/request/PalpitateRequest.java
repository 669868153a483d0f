/*
 * Describes the base ping request. "t" is fixed from MessageType.PING, and "r" and "f" carry the
 * two integer flags passed in. PalpitateByteRequest reuses this constructor.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PalpitateRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PING.getContent();
  @SerializedName("r") private final int inRoom;
  @SerializedName("f") private final int foreground;

  public PalpitateRequest(int inRoom, int foreground) {
    this.inRoom = inRoom;
    this.foreground = foreground;
  }
}
