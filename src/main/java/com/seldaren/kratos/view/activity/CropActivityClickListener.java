/*
 * Each listener keeps a strong reference to its CropActivity, so the view it is set on keeps that
 * activity reachable until the listener is replaced.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onCropClick; createAlternate builds the same listener.
 */
final class CropActivityClickListener implements View.OnClickListener {
  private final CropActivity activity;

  private CropActivityClickListener(CropActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CropActivity activity) {
    return new CropActivityClickListener(activity);
  }

  private static View.OnClickListener createAlternate(CropActivity activity) {
    return new CropActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on unchanged.
    activity.onCropClick(view);
  }
}
