/*
 * Forwards a click to the scan-album fragment's onSendClick with the clicked view, despite the
 * back-click name; the listener keeps no state beyond the fragment reference.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class ScanAlbumFragmentBackClickListener implements View.OnClickListener {
  private final ScanAlbumFragment fragment;

  private ScanAlbumFragmentBackClickListener(ScanAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSendClick(view);
  }

  public static View.OnClickListener instantiate(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentBackClickListener(fragment);
  }
}
