/*
 * Gson-mapped blackjack socket message carrying the room, the acting user and a suspend flag; it
 * repeats the suspend field of BlackJackUserDoubleResponse without the doubling data.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackUserSuspendResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 1831244762424196093L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   *用户id
   */
  @SerializedName("from_id")
  protected int fromUserId;

  /**
   *为1 暂停游戏，竞猜流水结算，竞猜阶段不可再次投注。
   */
  @SerializedName("suspend")
  protected int suspend;

  public String getRoomId() {
    return roomId;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public int getSuspend() {
    return suspend;
  }
}
