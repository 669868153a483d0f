/*
 * Describes a socket request tagged QUERY_COUNT that carries only the room id. LiveAccountResponse
 * has matching coin, diamond and score fields.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class QueryLiveAccountRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.QUERY_COUNT.getContent();
  @SerializedName("rid") private final String roomId;

  public QueryLiveAccountRequest(String roomId) {
    this.roomId = roomId;
  }
}
