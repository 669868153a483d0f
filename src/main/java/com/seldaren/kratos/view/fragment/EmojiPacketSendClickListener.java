/*
 * Click listener holding a fragment and one packet response. A click calls the fragment's
 * onDownloadClick with that response and the clicked view. It is built only through create,
 * because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;

final class EmojiPacketSendClickListener implements View.OnClickListener {
  private final EmojiListFragment fragment;

  private final EmojiPacketResponse response;

  private EmojiPacketSendClickListener(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void onClick(View view) {
    // The same target method as the share listener, with the captured response.
    this.fragment.onDownloadClick(response, view);
  }

  public static View.OnClickListener create(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    return new EmojiPacketSendClickListener(fragment, response);
  }
}
