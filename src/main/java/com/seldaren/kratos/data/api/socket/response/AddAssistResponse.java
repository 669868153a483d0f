/*
 * Gson-mapped socket message that reports an assistant being added, with the room id read as a
 * String from key rid and the user id from key uid.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddAssistResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -4668826657380260572L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   * 用户id
   */
  @SerializedName("uid")
  protected int userId;

  public String getRoomId() {
    return roomId;
  }

  public int getUserId() {
    return userId;
  }
}
