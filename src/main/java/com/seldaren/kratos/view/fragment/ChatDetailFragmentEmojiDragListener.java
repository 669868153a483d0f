/*
 * Wraps ChatDetailFragment.onEmojiDrag as an EmojiLayout.OnDragListener. create() returns a fresh
 * wrapper on each call, and the private newInstance does the same.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.EmojiLayout;

/**
 * Passes drag coordinates from EmojiLayout to ChatDetailFragment.onEmojiDrag exactly as reported,
 * without conversion, while holding the fragment.
 */
final class ChatDetailFragmentEmojiDragListener implements EmojiLayout.OnDragListener {
  /**
   * Strong reference: the fragment stays reachable for as long as the EmojiLayout keeps this
   * listener.
   */
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentEmojiDragListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDrag(float x, float y) {
    fragment.onEmojiDrag(x, y);
  }

  public static EmojiLayout.OnDragListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentEmojiDragListener(fragment);
  }

  private static EmojiLayout.OnDragListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentEmojiDragListener(fragment);
  }
}
