/*
 * Bet details for Happy Bull: the game id is always the HAPPY_BULL code. The normal and total coin
 * counts are passed in as boxed integers that may be null.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.game.GameType;

import java.io.Serializable;

public class HappyBullBetInfo implements Serializable {

  private static final long serialVersionUID = -2823068257261139456L;

  @SerializedName("gid") private final int gameId;
  @SerializedName("normal") private final Integer normalCoinCount;
  @SerializedName("total_coins") private final Integer totalCoins;
  @SerializedName("baseBankerMul") private Integer baseBankerMul;
  @SerializedName("raiseMul") private Integer raiseMul;

  /**
   * Either count may be null; with Gson defaults, that key is then left out of the JSON.
   */
  public HappyBullBetInfo(Integer normalCoinCount, Integer totalCoins) {
    gameId = GameType.HAPPY_BULL.getCode();
    this.normalCoinCount = normalCoinCount;
    this.totalCoins = totalCoins;
  }

  public Integer getNormalCoinCount() {
    return normalCoinCount;
  }

  public Integer getTotalCoins() {
    return totalCoins;
  }

  public Integer getBaseBankerMul() {
    return baseBankerMul;
  }

  public Integer getRaiseMul() {
    return raiseMul;
  }
}
