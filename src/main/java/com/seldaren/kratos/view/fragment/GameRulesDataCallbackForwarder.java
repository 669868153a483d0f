/*
 * Success callback that forwards loaded data to a GameRulesFragment. create wraps the fragment,
 * and onSuccess casts the untyped result to GameData before handing it to onGameDataLoaded.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GameData;

final class GameRulesDataCallbackForwarder implements SuccessCallback {
  private final GameRulesFragment fragment;

  private GameRulesDataCallbackForwarder(GameRulesFragment fragment) {
    this.fragment = fragment;
  }

  public static SuccessCallback create(GameRulesFragment fragment) {
    return new GameRulesDataCallbackForwarder(fragment);
  }

  private static SuccessCallback createCopy(GameRulesFragment fragment) {
    return new GameRulesDataCallbackForwarder(fragment);
  }

  @Override
  public void onSuccess(Object data) {
    // The cast throws ClassCastException for any other type; null passes through and reaches the
    // fragment as null.
    this.fragment.onGameDataLoaded((GameData) data);
  }
}
