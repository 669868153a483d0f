/*
 * Routes every click on the attached view to ScanPhotoItemView.onItemTap of the item given to
 * create, passing the clicked view along.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class ScanPhotoItemTapListener implements View.OnClickListener {
  private final ScanPhotoItemView item;

  private ScanPhotoItemTapListener(ScanPhotoItemView item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    item.onItemTap(view);
  }

  public static View.OnClickListener create(ScanPhotoItemView item) {
    return new ScanPhotoItemTapListener(item);
  }
}
