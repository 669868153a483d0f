/*
 * Socket message of type LIST_PERMASSIST with no data besides its type, so it serializes to an
 * object holding only "t".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class ListPermassistRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.LIST_PERMASSIST.getContent();

  public ListPermassistRequest() {
  }
}
