/*
 * Gson-mapped socket message naming a room by rid and the betting user by from_id and from_nick;
 * it has the same three keys as AutoFoldResponse and no bet payload.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BettingResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 5812917349505681718L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   * 竞猜用户
   */
  @SerializedName("from_id")
  protected int fromUserId;

  @SerializedName("from_nick")
  protected String fromUserNick;

  public String getRoomId() {
    return roomId;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public String getFromUserNick() {
    return fromUserNick;
  }
}
