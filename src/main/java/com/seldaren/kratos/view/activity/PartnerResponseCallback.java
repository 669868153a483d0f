/*
 * Success callback that casts the loaded result to PartnerResposne and passes it to
 * bindPartnerInfo on the activity given to the factory.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PartnerResposne;

final class PartnerResponseCallback implements SuccessCallback {
  private final PartnerActivity activity;

  private PartnerResponseCallback(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // A result of any other type throws ClassCastException here.
    activity.bindPartnerInfo((PartnerResposne) response);
  }

  public static SuccessCallback of(PartnerActivity activity) {
    return new PartnerResponseCallback(activity);
  }
}
