/*
 * Adapts ChatDetailFragment.onEmojiPacketSelected to EmojiPacketAdapter's selection callback, so
 * the adapter can call back into the fragment through its own listener interface.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.view.adapter.EmojiPacketAdapter;

/**
 * Relays a packet selection to ChatDetailFragment.onEmojiPacketSelected.
 */
final class ChatDetailFragmentEmojiPacketListener implements EmojiPacketAdapter.OnPacketSelectedListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentEmojiPacketListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPacketSelected(int position, EmojiPacketResponse response) {
    // Position and response are passed on together and unchanged, so the fragment receives the
    // adapter position alongside the packet data the adapter reported.
    fragment.onEmojiPacketSelected(position, response);
  }

  public static EmojiPacketAdapter.OnPacketSelectedListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentEmojiPacketListener(fragment);
  }

  private static EmojiPacketAdapter.OnPacketSelectedListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentEmojiPacketListener(fragment);
  }
}
