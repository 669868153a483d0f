/*
 * Stateless shared success callback that sends the request result to
 * SettingSwitchItemView.onRequestSucceeded.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;

final class SettingSwitchVoidCallback implements SuccessCallback {
  private static final SettingSwitchVoidCallback INSTANCE = new SettingSwitchVoidCallback();

  private SettingSwitchVoidCallback() {
  }

  public static SuccessCallback get() {
    return INSTANCE;
  }

  @Override
  public void onSuccess(Object result) {
    // The cast to Void only succeeds for a null result.
    SettingSwitchItemView.onRequestSucceeded((Void) result);
  }
}
