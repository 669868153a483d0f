package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PalpitateByteRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PING.getContent();
  @SerializedName("r") private final int inRoom;
  @SerializedName("bw") private final int bandwidth;
  @SerializedName("f") private final int foreground;

  public PalpitateByteRequest(int inRoom, int bandwidth, int foreground) {
    this.inRoom = inRoom;
    this.bandwidth = bandwidth;
    this.foreground = foreground;
  }
}
