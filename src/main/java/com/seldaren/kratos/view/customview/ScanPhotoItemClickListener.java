/*
 * Click listener that forwards each click, with the clicked view, to onItemClick of the
 * ScanPhotoItemView it was created for; instances come only from create.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class ScanPhotoItemClickListener implements View.OnClickListener {
  private final ScanPhotoItemView item;

  private ScanPhotoItemClickListener(ScanPhotoItemView item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    item.onItemClick(view);
  }

  public static View.OnClickListener create(ScanPhotoItemView item) {
    return new ScanPhotoItemClickListener(item);
  }
}
