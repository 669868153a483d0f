/*
 * Adapts ApiResultCallback into the presenter's onStartFailure, forwarding the result code and
 * message unchanged and casting the payload to LuckFruitStartData.
 */
package com.seldaren.kratos.game.luckFruit;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LuckFruitStartData;

final class StartResultCallback implements ApiResultCallback {
  private final LuckFruitPresenter presenter;

  private StartResultCallback(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiResultCallback create(LuckFruitPresenter presenter) {
    return new StartResultCallback(presenter);
  }

  private static ApiResultCallback createAlternate(LuckFruitPresenter presenter) {
    return new StartResultCallback(presenter);
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // Every result arriving here goes to onStartFailure. A null payload passes the cast, but any
    // other type throws ClassCastException.
    presenter.onStartFailure(code, message, (LuckFruitStartData) data);
  }
}
