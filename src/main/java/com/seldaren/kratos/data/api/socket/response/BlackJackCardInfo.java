/*
 * Gson-mapped card data for one blackjack hand: a luck value, the raw card list string and the
 * hand type.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlackJackCardInfo implements Serializable {
  private static final long serialVersionUID = 8895848828179947591L;

  /**
   * 幸运一击之运气值
   */
  @SerializedName("luck")
  protected Integer luckey;

  /**
   * 牌数据
   */
  @SerializedName("card_list")
  protected String cardList;

  /**
   * 手牌类型
   */
  @SerializedName("card_type")
  protected int texasHoldemCardType;

  /**
   * luck is boxed, so null means the key was absent while 0 is a real value sent by the server.
   */
  public Integer getLuckey() {
    return luckey;
  }

  public String getCardList() {
    return cardList;
  }

  public void setCardList(String cardList) {
    this.cardList = cardList;
  }
}
