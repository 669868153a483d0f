/*
 * Click listener that calls PartnerActivity.captureView with the clicked view, so the activity
 * decides what to capture; instances come only from the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class PartnerCaptureClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  private PartnerCaptureClickListener(PartnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.captureView(view);
  }

  public static View.OnClickListener of(PartnerActivity activity) {
    return new PartnerCaptureClickListener(activity);
  }
}
