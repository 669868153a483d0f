/*
 * Forwards a click to the scan-album fragment's toggleAlbumDictionary, passing the clicked view,
 * despite the send-click name; like the other forwarders it holds only the fragment reference.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class ScanAlbumFragmentSendClickListener implements View.OnClickListener {
  private final ScanAlbumFragment fragment;

  private ScanAlbumFragmentSendClickListener(ScanAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toggleAlbumDictionary(view);
  }

  public static View.OnClickListener instantiate(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentSendClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentSendClickListener(fragment);
  }
}
