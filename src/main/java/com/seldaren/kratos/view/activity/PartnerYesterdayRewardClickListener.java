/*
 * Click listener that forwards a click on its view to PartnerActivity.onYesterdayRewardClick,
 * passing the view along; the static factory is the only way to build one.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PartnerYesterdayRewardClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  private PartnerYesterdayRewardClickListener(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onYesterdayRewardClick(view);
  }

  public static View.OnClickListener of(PartnerActivity activity) {
    return new PartnerYesterdayRewardClickListener(activity);
  }
}
