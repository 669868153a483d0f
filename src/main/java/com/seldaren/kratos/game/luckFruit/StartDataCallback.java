/*
 * Adapts an untyped SuccessCallback into the presenter's handleStartResult by casting the payload
 * to LuckFruitStartData.
 */
package com.seldaren.kratos.game.luckFruit;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.LuckFruitStartData;

final class StartDataCallback implements SuccessCallback {
  private final LuckFruitPresenter presenter;

  private StartDataCallback(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(LuckFruitPresenter presenter) {
    return new StartDataCallback(presenter);
  }

  private static SuccessCallback createAlternate(LuckFruitPresenter presenter) {
    return new StartDataCallback(presenter);
  }

  @Override
  public void onSuccess(Object data) {
    // A payload of any other type throws ClassCastException here, before the presenter is reached;
    // null passes the cast.
    presenter.handleStartResult((LuckFruitStartData) data);
  }
}
