/*
 * Adapts a CropActivity into a View.OnClickListener whose clicks go to onCancelClick with the
 * clicked view. The constructor is private, and create and createAlternate both build a new
 * instance on every call that holds only the activity.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onCancelClick, a separate handler from
 * CropActivityClickListener.
 */
final class CropActivityCancelClickListener implements View.OnClickListener {
  private final CropActivity activity;

  private CropActivityCancelClickListener(CropActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CropActivity activity) {
    return new CropActivityCancelClickListener(activity);
  }

  private static View.OnClickListener createAlternate(CropActivity activity) {
    return new CropActivityCancelClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }
}
