/*
 * Socket message whose type string the caller passes in. It carries a room id, a receiver id, a
 * page number under "page" and a page size under "size". The two ids are strings; the page values
 * are always sent as numbers.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListRedEnvRequest implements Serializable {

  @SerializedName("t") private final String type;
  @SerializedName("rid") private final String roomId;
  @SerializedName("uid") private final String receiverId;
  @SerializedName("page") private final int pageNum;
  @SerializedName("size") private final int pageSize;

  public ListRedEnvRequest(String type, String roomId, String receiverId, int pageNum, int pageSize) {
    this.type = type;
    this.roomId = roomId;
    this.receiverId = receiverId;
    this.pageNum = pageNum;
    this.pageSize = pageSize;
  }
}
