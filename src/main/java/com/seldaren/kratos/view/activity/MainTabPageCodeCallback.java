/*
 * Passes every API result, with its payload cast to Integer, to MainTabPageActivity's static
 * clearPromotionFlag.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.DataClient;


final class MainTabPageCodeCallback implements com.seldaren.kratos.data.api.ApiResultCallback {
  /**
   * A single shared instance is enough because the class has no instance fields and only forwards
   * to a static method.
   */
  private static final MainTabPageCodeCallback INSTANCE = new MainTabPageCodeCallback();

  private MainTabPageCodeCallback() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object result) {
    MainTabPageActivity.clearPromotionFlag(code, message, (Integer) result);
  }

  public static com.seldaren.kratos.data.api.ApiResultCallback getInstance() {
    return INSTANCE;
  }
}
