/*
 * Sends a game call for a room together with the user's coin count, which goes under "user_coins".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class GameCallRequest implements Serializable {

  private static final long serialVersionUID = -1571500011963905941L;

  @SerializedName("t") private final String type = MessageType.GAME_CALL.getContent();
  @SerializedName("rid") private final String roomId;
  /**
   * An int passed as given, with no bound or sign check here.
   */
  @SerializedName("user_coins") private final int userCoins;

  public GameCallRequest(String roomId, int userCoins) {
    this.roomId = roomId;
    this.userCoins = userCoins;
  }
}
