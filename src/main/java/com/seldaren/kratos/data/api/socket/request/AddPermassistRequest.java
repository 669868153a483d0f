/*
 * Socket message of type ADD_PERMASSIST carrying a receiver id. Unlike AddAssistRequest, the id
 * here is an int, so "uid" goes out as a JSON number.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class AddPermassistRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.ADD_PERMASSIST.getContent();
  @SerializedName("uid") private final int receiverId;

  public AddPermassistRequest(int receiverId) {
    this.receiverId = receiverId;
  }
}
