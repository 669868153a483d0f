/*
 * Gson-mapped socket message for closing a live room, giving the room id from rid and a video url
 * under the camel-case key ownerVideoUrl.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class CloseLiveResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -3728657447343933796L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  @SerializedName("ownerVideoUrl")
  protected String ownerVideoUrl;

  public String getRoomId() {
    return roomId;
  }

  public String getOwnerVideoUrl() {
    return ownerVideoUrl;
  }
}
