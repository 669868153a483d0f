/*
 * Describes a socket request whose "t" type is chosen by the caller, so one class covers any
 * message kind that needs only a room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatRequest implements Serializable {

  @SerializedName("t") private final String type;
  @SerializedName("rid") private final String roomId;

  public SeatRequest(String type, String roomId) {
    this.type = type;
    this.roomId = roomId;
  }
}
