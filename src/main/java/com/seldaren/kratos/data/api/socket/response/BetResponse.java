/*
 * Gson-mapped socket message for a guessing bet, carrying the room id, the betting user's id and
 * nick, the game id and a bet payload.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BetResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 2184636323061841318L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  /**
   * 竞猜信息
   */
  @SerializedName("betinfo")
  protected Object betInfo;

  /**
   * 竞猜用户
   */
  @SerializedName("from_id")
  protected int fromUserId;

  /**
   * 游戏id
   */
  @SerializedName("gid")
  protected int gameId;

  @SerializedName("from_nick")
  protected String fromUserNick;

  public String getRoomId() {
    return roomId;
  }

  /**
   * betinfo is typed Object, so Gson fills it with its generic tree form (maps, lists, doubles,
   * strings) and callers must cast or re-parse it.
   */
  public Object getBetInfo() {
    return betInfo;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public int getGameId() {
    return gameId;
  }

  public String getFromUserNick() {
    return fromUserNick;
  }
}
