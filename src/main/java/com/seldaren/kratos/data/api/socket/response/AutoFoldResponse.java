/*
 * Gson-mapped socket message for an automatic fold, naming the room by rid and the acting user by
 * from_id and from_nick.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AutoFoldResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 2015216946031793931L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   * Id of the user the fold applies to, read from from_id; 0 when the key is missing.
   */
  @SerializedName("from_id")
  protected int fromUserId;

  @SerializedName("from_nick")
  protected String fromUserNickName;

  public String getRoomId() {
    return roomId;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public String getFromUserNickName() {
    return fromUserNickName;
  }
}
