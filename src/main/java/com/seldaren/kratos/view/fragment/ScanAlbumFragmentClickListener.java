/*
 * Turns a click into a call to the scan-album fragment's onCancelClick, passing the clicked view;
 * instantiate returns it typed as a plain OnClickListener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class ScanAlbumFragmentClickListener implements View.OnClickListener {
  private final ScanAlbumFragment fragment;

  private ScanAlbumFragmentClickListener(ScanAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCancelClick(view);
  }

  public static View.OnClickListener instantiate(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentClickListener(fragment);
  }
}
