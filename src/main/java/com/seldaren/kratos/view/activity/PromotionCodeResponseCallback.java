/*
 * Success callback for a request with no payload. It casts the result to Void, which only null
 * passes, and calls onVoidResult on the stored activity.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;

final class PromotionCodeResponseCallback implements SuccessCallback {
  private final PromotionCodeActivity activity;

  private PromotionCodeResponseCallback(PromotionCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    activity.onVoidResult((Void) result);
  }

  public static SuccessCallback of(PromotionCodeActivity activity) {
    return new PromotionCodeResponseCallback(activity);
  }
}
