package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;

/**
 * Forwards a click to the fragment's onPayClick. It passes the packet response captured when
 * this listener was created.
 */
final class EmojiPacketPayClickListener implements View.OnClickListener {
  private final EmojiListFragment fragment;

  private final EmojiPacketResponse response;

  private EmojiPacketPayClickListener(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onPayClick(response, view);
  }

  public static View.OnClickListener create(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    return new EmojiPacketPayClickListener(fragment, response);
  }
}
