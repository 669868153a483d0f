/*
 * Click listener that routes a click to PartnerActivity.onContactClick, passing the clicked view;
 * it holds only the activity reference given to the factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PartnerContactClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  private PartnerContactClickListener(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onContactClick(view);
  }

  public static View.OnClickListener of(PartnerActivity activity) {
    return new PartnerContactClickListener(activity);
  }
}
