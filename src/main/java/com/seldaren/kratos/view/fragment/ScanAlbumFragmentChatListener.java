/*
 * Passes each integer progress value from PhotoSelectManager's chat progress callback straight to
 * the scan-album fragment's updateSendButton, so the send button is updated on every report, with
 * no filtering or scaling here.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.chat.manager.PhotoSelectManager;


final class ScanAlbumFragmentChatListener implements PhotoSelectManager.ChatProgressListener {
  private final ScanAlbumFragment fragment;

  private ScanAlbumFragmentChatListener(ScanAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgress(int progress) {
    fragment.updateSendButton(progress);
  }

  public static PhotoSelectManager.ChatProgressListener instantiate(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentChatListener(fragment);
  }

  private static PhotoSelectManager.ChatProgressListener newInstance(ScanAlbumFragment fragment) {
    return new ScanAlbumFragmentChatListener(fragment);
  }
}
