/*
 * Forwards a successful version query result to BaseActivity.showVersionUpdate on the activity
 * captured at creation.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.VersionData;

final class BaseActivityVersionCallback implements SuccessCallback {
  private final BaseActivity activity;

  private BaseActivityVersionCallback(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    // The result is cast to VersionData: another type throws ClassCastException, and null passes
    // through.
    activity.showVersionUpdate((VersionData) result);
  }

  public static SuccessCallback create(BaseActivity activity) {
    return new BaseActivityVersionCallback(activity);
  }

  private static SuccessCallback newInstance(BaseActivity activity) {
    return new BaseActivityVersionCallback(activity);
  }
}
