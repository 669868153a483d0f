/*
 * Describes a socket request for grabbing a red envelope. The caller gives the "t" type, the room
 * id and the envelope id under "eid".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnatchRedEnvRequest implements Serializable {

  @SerializedName("t") private final String type;
  @SerializedName("rid") private final String roomId;
  @SerializedName("eid") private final String envelopeId;

  public SnatchRedEnvRequest(String type, String roomId, String envelopeId) {
    this.type = type;
    this.roomId = roomId;
    this.envelopeId = envelopeId;
  }
}
