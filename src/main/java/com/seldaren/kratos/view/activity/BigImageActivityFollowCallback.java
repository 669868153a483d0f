/*
 * Forwards a successful follow request result to BigImageActivity.onFollowSuccess on the activity
 * captured at creation.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class BigImageActivityFollowCallback implements SuccessCallback {
  private final BigImageActivity activity;

  private BigImageActivityFollowCallback(BigImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    // The result is cast to FollowResponse: another type throws ClassCastException, and null
    // passes through.
    activity.onFollowSuccess((FollowResponse) result);
  }

  public static SuccessCallback create(BigImageActivity activity) {
    return new BigImageActivityFollowCallback(activity);
  }

  private static SuccessCallback newInstance(BigImageActivity activity) {
    return new BigImageActivityFollowCallback(activity);
  }
}
