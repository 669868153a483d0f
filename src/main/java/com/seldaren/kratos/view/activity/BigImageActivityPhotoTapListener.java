/*
 * Adapts an outside-tap event from the photo view controller into
 * BigImageActivity.PhotoAdapter.onPhotoTap on the adapter captured at creation, passing the view
 * and the tap coordinates x and y unchanged.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

import com.seldaren.kratos.view.customview.photoview.PhotoViewController.OnOutsideTapListener;

final class BigImageActivityPhotoTapListener implements OnOutsideTapListener {
  private final BigImageActivity.PhotoAdapter owner;

  private BigImageActivityPhotoTapListener(BigImageActivity.PhotoAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onOutsideTap(View view, float x, float y) {
    owner.onPhotoTap(view, x, y);
  }

  public static OnOutsideTapListener create(BigImageActivity.PhotoAdapter owner) {
    return new BigImageActivityPhotoTapListener(owner);
  }

  private static OnOutsideTapListener newInstance(BigImageActivity.PhotoAdapter owner) {
    return new BigImageActivityPhotoTapListener(owner);
  }
}
