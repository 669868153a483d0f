/*
 * Socket message of type KICK_SEAT with a seat number under "seat" and a user id under "uid". The
 * seat is sent as a number and the user id as a string.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class KickSeatUserRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.KICK_SEAT.getContent();
  @SerializedName("seat") private final int seatNumber;
  @SerializedName("uid") private final String userId;

  public KickSeatUserRequest(int seatNumber, String userId) {
    this.seatNumber = seatNumber;
    this.userId = userId;
  }
}
