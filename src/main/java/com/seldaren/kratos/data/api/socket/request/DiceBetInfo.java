/*
 * Bet details for the DICE game, nested in DiceBetRequest under "betinfo". The caller does not
 * pass the game id; the constructor always sets it from GameType.DICE.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.game.GameType;

import java.io.Serializable;

public class DiceBetInfo implements Serializable {

  private static final long serialVersionUID = -7711960925371338146L;

  @SerializedName("gid") private final int gameId;
  /**
   * Both counts are boxed and may be null. By default Gson leaves out null fields, so a null count
   * is missing from the JSON rather than sent as 0.
   */
  @SerializedName("normal") private final Integer normalCoinCount;
  @SerializedName("total_coins") private final Integer totalCoins;

  public DiceBetInfo(Integer normalCoinCount, Integer totalCoins) {
    gameId = GameType.DICE.getCode();
    this.normalCoinCount = normalCoinCount;
    this.totalCoins = totalCoins;
  }

  public Integer getNormalCoinCount() {
    return normalCoinCount;
  }

  public Integer getTotalCoins() {
    return totalCoins;
  }
}
