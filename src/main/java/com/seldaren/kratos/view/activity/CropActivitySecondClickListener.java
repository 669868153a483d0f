package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onCancelClick, a separate handler from
 * CropActivityClickListener.
 */
final class CropActivitySecondClickListener implements View.OnClickListener {
  private final CropActivity activity;

  private CropActivitySecondClickListener(CropActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CropActivity activity) {
    return new CropActivitySecondClickListener(activity);
  }

  private static View.OnClickListener createAlternate(CropActivity activity) {
    return new CropActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }
}
