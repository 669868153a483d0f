/*
 * Extends the ping request with a "bw" integer. The parent constructor supplies the fixed ping
 * type and the room and foreground flags.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

/**
 * A heartbeat that also reports the bandwidth measured since the last one.
 */
public class PalpitateByteRequest extends PalpitateRequest {
  @SerializedName("bw") private final int bandwidth;

  public PalpitateByteRequest(int inRoom, int bandwidth, int foreground) {
    super(inRoom, foreground);
    this.bandwidth = bandwidth;
  }
}
