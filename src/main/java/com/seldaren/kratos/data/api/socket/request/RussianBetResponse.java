/*
 * Describes the bet details nested in RussianBetRequest. The game id is always
 * GameType.RUSSIAN_ROULETTE's code. The two coin counts are boxed Integer, so either may be null.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.game.GameType;

import java.io.Serializable;

public class RussianBetResponse implements Serializable {

  private static final long serialVersionUID = 4098813359217731580L;

  @SerializedName("gid") private final int gameId;
  @SerializedName("normal") private final Integer normalCoinCount;
  @SerializedName("total_coins") private final Integer totalCoins;

  public RussianBetResponse(Integer normalCoinCount, Integer totalCoins) {
    // Fixed here rather than taken as an argument, so every instance reports the same game code.
    gameId = GameType.RUSSIAN_ROULETTE.getCode();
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
