/*
 * One player's row in a bird-game result, filled by Gson from nick, uid, avatar, coins, score and
 * the nested fly_info object. It implements Serializable without extending SocketBaseResponse, and
 * Java serialization needs the nested FlappyBirdProgressData to be serializable too whenever it is
 * non-null.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdProgressData;

import java.io.Serializable;

public class BirdResultDetail implements Serializable {
  private static final long serialVersionUID = -2891347703495478160L;

  @SerializedName("nick")
  protected String nickName;

  /**
   * 用户ID
   */
  @SerializedName("uid")
  protected int userId;

  /**
   * 头像
   */
  @SerializedName("avatar")
  protected String avatarUrl;

  /**
   * 金币
   */
  @SerializedName("coins")
  protected int coins;

  /**
   * 系数
   */
  @SerializedName("score")
  protected int score;



  /**
   * Parsed by Gson into a FlappyBirdProgressData from the request package; null when fly_info is
   * absent.
   */
  @SerializedName("fly_info")
  protected FlappyBirdProgressData flappyBirdProgressData;

  public String getNickName() {
    return nickName;
  }

  public int getUserId() {
    return userId;
  }

  public int getCoins() {
    return coins;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public int getScore() {
    return score;
  }

  public FlappyBirdProgressData getFlappyBirdProgressData() {
    return flappyBirdProgressData;
  }
}
