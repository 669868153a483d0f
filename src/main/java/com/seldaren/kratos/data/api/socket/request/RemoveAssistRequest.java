/*
 * Describes a socket request tagged REMOVE_ASSIST. It carries the target user id as a string under
 * "uid" and an integer "count".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class RemoveAssistRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.REMOVE_ASSIST.getContent();
  @SerializedName("uid") private final String receiverId;
  @SerializedName("count") private final int count;

  public RemoveAssistRequest(String receiverId, int count) {
    this.receiverId = receiverId;
    this.count = count;
  }
}
