/*
 * Bet details for a Flappy Bird bet: the game id is always the FLAPPY_BIRD code, and only the
 * normal coin count is supplied.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.game.GameType;

import java.io.Serializable;

public class FlappyBirdBetInfo implements Serializable {

  private static final long serialVersionUID = -3843956073999249891L;

  @SerializedName("gid") private final int gameId;
  @SerializedName("normal") private final Integer normalCoinCount;
  @SerializedName("total_coins") private final Integer totalCoins;

  public FlappyBirdBetInfo(Integer normalCoinCount) {
    gameId = GameType.FLAPPY_BIRD.getCode();
    this.normalCoinCount = normalCoinCount;
    // Null for every object built by this constructor, so with Gson defaults the "total_coins" key
    // is left out of the JSON.
    totalCoins = null;
  }

  public Integer getNormalCoinCount() {
    return normalCoinCount;
  }

  public Integer getTotalCoins() {
    return totalCoins;
  }
}
