/*
 * Adapts BaseActivity to SuccessCallback: each success result is cast to AppChannel and passed to
 * showChannelUpdate on the activity captured at creation.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.AppChannel;


final class BaseActivityChannelCallback implements SuccessCallback {
  private final BaseActivity activity;

  private BaseActivityChannelCallback(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    // A result that is not an AppChannel throws ClassCastException here, and a null result passes
    // the cast unchanged.
    activity.showChannelUpdate((AppChannel) result);
  }

  public static SuccessCallback create(BaseActivity activity) {
    return new BaseActivityChannelCallback(activity);
  }

  private static SuccessCallback newInstance(BaseActivity activity) {
    return new BaseActivityChannelCallback(activity);
  }
}
