/*
 * Click listener that sends a click on its view to PartnerActivity.onBackClick with that view; it
 * is built only through the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PartnerBackClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  private PartnerBackClickListener(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener of(PartnerActivity activity) {
    return new PartnerBackClickListener(activity);
  }
}
