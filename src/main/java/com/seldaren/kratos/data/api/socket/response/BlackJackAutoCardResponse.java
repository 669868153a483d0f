/*
 * Gson-mapped blackjack socket message reporting a user's card point value for a room, with the
 * user given by from_id and from_nick.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackAutoCardResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 1984731858598083178L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   * 用户id
   */
  @SerializedName("from_id")
  protected int fromUserId;

  /**
   * 牌点
   */
  @SerializedName("point")
  protected int point;

  /**
   * Nickname paired with fromUserId; null when from_nick is missing.
   */
  @SerializedName("from_nick")
  protected String fromNick;

  public String getRoomId() {
    return roomId;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public String getFromNick() {
    return fromNick;
  }

  public int getPoint() {
    return point;
  }
}
