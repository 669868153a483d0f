/*
 * Describes a socket request tagged PROPSEND that carries the receiver id, the gift id and the
 * count. Its fields are a subset of PresentGiftRequest's.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class RepeatPresentEndReqest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PROPSEND.getContent();
  @SerializedName("uid") private final String receiverId;
  @SerializedName("pid") private final int giftId;
  @SerializedName("count") private final int count;

  public RepeatPresentEndReqest(String receiverId, int giftId, int count) {
    this.receiverId = receiverId;
    this.giftId = giftId;
    this.count = count;
  }
}
