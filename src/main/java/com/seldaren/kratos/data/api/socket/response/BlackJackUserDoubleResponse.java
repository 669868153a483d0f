/*
 * Gson-mapped socket message for a user doubling in blackjack, carrying the added coins, the one
 * new card, and the bust and suspend flags where 1 marks the flag as set.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackUserDoubleResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 1831244762424196093L;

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
   * 幸运一击竞猜增加的金币数
   */
  @SerializedName("added_coin_num")
  protected int addedCoinNum;

  /**
   * 如果为1 就是爆牌
   */
  @SerializedName("bust")
  protected int bust;

  /**
   * 加倍之后新发的1张牌
   */
  @SerializedName("new_card")
  protected int newCard;

  /**
   * 为1 暂停游戏
   */
  @SerializedName("suspend")
  protected int suspend;

  public String getRoomId() {
    return roomId;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public int getAddedCoinNum() {
    return addedCoinNum;
  }

  /**
   * The new card arrives as a single int rather than a card string.
   */
  public int getNewCard() {
    return newCard;
  }

  public int getBust() {
    return bust;
  }

  /**
   * A missing suspend or bust key leaves the int default 0, which differs from the flag value 1.
   */
  public int getSuspend() {
    return suspend;
  }
}
