/*
 * Socket message of type BANKER with a user id under "uid" and a multiplier under "mul". It has
 * the same shape as AddRaiseRequest and differs only in its type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BankerRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BANKER.getContent();
  @SerializedName("uid") private final String userId;
  @SerializedName("mul") private final int multiple;

  public BankerRequest(String userId, int multiple) {
    this.userId = userId;
    this.multiple = multiple;
  }
}
