/*
 * Socket message of type RAISE with a user id under "uid" and a multiplier under "mul".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class AddRaiseRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.RAISE.getContent();
  @SerializedName("uid") private final String userId;
  /**
   * Being a primitive, "mul" is always present in the JSON.
   */
  @SerializedName("mul") private final int multiple;

  public AddRaiseRequest(String userId, int multiple) {
    this.userId = userId;
    this.multiple = multiple;
  }
}
