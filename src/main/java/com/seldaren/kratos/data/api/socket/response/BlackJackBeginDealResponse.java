/*
 * Extends the deal-start message with per-key blackjack card info parsed from cardinfo, so one
 * object carries both the inherited deal fields and each hand's cards.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BlackJackBeginDealResponse extends BeginDealResponse {
  private static final long serialVersionUID = 5432179725108754094L;

  /**
   * Keys stay Strings as sent, unlike the Integer keys of the inherited coins map.
   */
  @SerializedName("cardinfo")
  protected Map<String, BlackJackCardInfo> cardInfoMap;

  public Map<String, BlackJackCardInfo> getCardInfoMap() {
    return cardInfoMap;
  }

  public void setCardInfoMap(Map<String, BlackJackCardInfo> cardInfoMap) {
    this.cardInfoMap = cardInfoMap;
  }
}
