/*
 * Describes a socket request for one page of a room's user list. The "t" key is fixed from
 * MessageType.GET_USERS when the object is created. The caller supplies the room id, the status
 * and the page number.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveViewerListRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.GET_USERS.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("status") private final int status;
  @SerializedName("page") private final int page;

  public LiveViewerListRequest(String roomId, int status, int page) {
    this.roomId = roomId;
    this.status = status;
    this.page = page;
  }
}
