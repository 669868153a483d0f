/*
 * Success callback that casts the loaded result to PartnerRewardDetailResponse and gives it to
 * onRewardLoaded on the activity it has held since construction.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;

final class RewardDetailResponseCallback implements SuccessCallback {
  private final RewardDetailActivity activity;

  private RewardDetailResponseCallback(RewardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // A result of any other type throws ClassCastException here.
    activity.onRewardLoaded((PartnerRewardDetailResponse) response);
  }

  public static SuccessCallback of(RewardDetailActivity activity) {
    return new RewardDetailResponseCallback(activity);
  }
}
