/*
 * Connects ButterKnife to ScanPhotoItemView: bind creates a ScanPhotoItemViewBinder for the target
 * from the given finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when ScanPhotoItemView calls ButterKnife.bind(this).
 */
public final class ScanPhotoItemView_ViewBinder implements ViewBinder<ScanPhotoItemView> {
  @Override
  public Unbinder bind(Finder finder, ScanPhotoItemView target, Object source) {
    return new ScanPhotoItemViewBinder<>(target, finder, source);
  }
}
