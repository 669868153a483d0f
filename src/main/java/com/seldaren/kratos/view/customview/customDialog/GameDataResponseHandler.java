/*
 * Routes an ApiResultCallback result to LivePluginsDialog.onGameListLoaded, passing the code and
 * message unchanged and casting the value to GameData; one stateless instance is shared by every
 * caller through getInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GameData;

final class GameDataResponseHandler implements ApiResultCallback {
  private static final GameDataResponseHandler instance = new GameDataResponseHandler();

  private GameDataResponseHandler() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object value) {
    LivePluginsDialog.onGameListLoaded(code, message, (GameData) value);
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }
}
