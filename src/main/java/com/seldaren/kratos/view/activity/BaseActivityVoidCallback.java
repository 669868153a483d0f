/*
 * Shared stateless callback that casts a success result to Void and passes it to
 * BaseActivity.onPushUnbound, so any result but null throws ClassCastException.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;

final class BaseActivityVoidCallback implements SuccessCallback {
  private static final BaseActivityVoidCallback INSTANCE = new BaseActivityVoidCallback();

  private BaseActivityVoidCallback() {
  }

  public static SuccessCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onSuccess(Object result) {
    BaseActivity.onPushUnbound((Void) result);
  }
}
