/*
 * Shared stateless API result callback. Every result is passed as a code, a message and data, with
 * the data cast to GameData, to the static GameRulesFragment.onGameRequestFailed, whatever the
 * code is.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GameData;

final class GameRulesResponseForwarder implements ApiResultCallback {
  private static final GameRulesResponseForwarder instance = new GameRulesResponseForwarder();

  private GameRulesResponseForwarder() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override
  public void onResult(DataClient.Code code, String msg, Object data) {
    // The cast throws for data of another type, while null data passes through.
    GameRulesFragment.onGameRequestFailed(code, msg, (GameData) data);
  }
}
