/*
 * Reports a Flappy Bird result to the room: the score, a key string, whether the bird died, and
 * the flight progress nested under "fly_info".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdGoldRequest implements Serializable {

  private static final long serialVersionUID = -1193681883974704281L;

  @SerializedName("t") private final String type = MessageType.GOLD.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("score") private final int score;
  /**
   * Passed through as given; this class neither builds nor checks it.
   */
  @SerializedName("key") private final String key;
  /**
   * isDead is serialized as "dead", because the key comes from the annotation rather than the
   * field name.
   */
  @SerializedName("dead") private final boolean isDead;
  @SerializedName("fly_info") private final FlappyBirdProgressData flappyBirdProgressData;

  public FlappyBirdGoldRequest(String roomId, int score, String key, boolean isDead,
      FlappyBirdProgressData flappyBirdProgressData) {
    this.roomId = roomId;
    this.score = score;
    this.key = key;
    this.isDead = isDead;
    this.flappyBirdProgressData = flappyBirdProgressData;
  }
}
