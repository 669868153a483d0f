/*
 * Gson-mapped message with the room id, per-user guessing coins, seat info and the guessing cap.
 * Its fields are protected, which lets BlackJackBeginDealResponse extend it with card data.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 开始发牌
 */
public class BeginDealResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -7781111306328207133L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;
  /**
   * 竞猜金币
   */
  @SerializedName("coins")
  protected Map<Integer, Integer> coinsMap;
  /**
   * 座位信息
   */
  @SerializedName("user_list")
  protected String userList;
  /**
   * 竞猜上限
   */
  @SerializedName("bet_upper")
  protected int betUpper;

  public String getRoomId() {
    return roomId;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  /**
   * Gson builds this map from a JSON object whose keys are strings, converting a key such as "12"
   * to the Integer 12; null when coins is absent.
   */
  public Map<Integer, Integer> getCoinsMap() {
    return coinsMap;
  }

  public void setCoinsMap(Map<Integer, Integer> coinsMap) {
    this.coinsMap = coinsMap;
  }

  /**
   * Seat info stays a raw String, so callers parse it themselves.
   */
  public String getUserList() {
    return userList;
  }

  public void setUserList(String userList) {
    this.userList = userList;
  }

  public int getBetUpper() {
    return betUpper;
  }

  public void setBetUpper(int betUpper) {
    this.betUpper = betUpper;
  }
}
