/*
 * Click listener that forwards a click, with its view, to PartnerActivity.onRuleClick on the
 * activity passed to the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PartnerRuleClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  private PartnerRuleClickListener(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRuleClick(view);
  }

  public static View.OnClickListener of(PartnerActivity activity) {
    return new PartnerRuleClickListener(activity);
  }
}
