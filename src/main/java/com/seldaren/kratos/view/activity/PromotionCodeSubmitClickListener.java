/*
 * Click listener that hands a click, and the clicked view, to PromotionCodeActivity.onSubmitClick
 * on the activity passed to the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PromotionCodeSubmitClickListener implements View.OnClickListener {
  private final PromotionCodeActivity activity;

  private PromotionCodeSubmitClickListener(PromotionCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSubmitClick(view);
  }

  public static View.OnClickListener of(PromotionCodeActivity activity) {
    return new PromotionCodeSubmitClickListener(activity);
  }
}
