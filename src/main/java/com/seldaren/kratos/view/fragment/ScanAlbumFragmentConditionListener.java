/*
 * Lets the scan-album fragment answer a back press: onBackPressed returns the fragment's own
 * result unchanged, so the fragment alone decides whether the press counts as handled.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;


final class ScanAlbumFragmentConditionListener implements BackPressListener {
  private final ScanAlbumFragment fragment;

  private ScanAlbumFragmentConditionListener(ScanAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return fragment.onBackPressed();
  }

  public static BackPressListener instantiate(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentConditionListener(fragment);
  }

  private static BackPressListener newInstance(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentConditionListener(fragment);
  }
}
