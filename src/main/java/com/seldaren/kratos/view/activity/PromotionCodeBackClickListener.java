/*
 * Click listener that passes a click, with the clicked view, to PromotionCodeActivity.onBackClick
 * on the activity given to its static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PromotionCodeBackClickListener implements View.OnClickListener {
  private final PromotionCodeActivity activity;

  private PromotionCodeBackClickListener(PromotionCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener of(PromotionCodeActivity activity) {
    return new PromotionCodeBackClickListener(activity);
  }
}
