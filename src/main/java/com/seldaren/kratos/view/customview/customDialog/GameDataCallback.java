/*
 * Adapts a SuccessCallback to a static call: one shared instance casts each success value to
 * GameData and hands it to LivePluginsDialog.saveGamesToRealm.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GameData;

final class GameDataCallback implements SuccessCallback {
  private static final GameDataCallback instance = new GameDataCallback();

  private GameDataCallback() {
  }

  @Override
  public void onSuccess(Object value) {
    LivePluginsDialog.saveGamesToRealm((GameData) value);
  }

  public static SuccessCallback getInstance() {
    return instance;
  }
}
