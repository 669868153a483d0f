/*
 * Describes a socket request tagged PUSH_AT_PUB_MSG that carries two integers, "page" and "band",
 * exactly as the caller gives them.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PushAtPubMessageRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PUSH_AT_PUB_MSG.getContent();
  @SerializedName("page") private final int page;
  @SerializedName("band") private final int band;

  public PushAtPubMessageRequest(int page, int band) {
    this.page = page;
    this.band = band;
  }
}
