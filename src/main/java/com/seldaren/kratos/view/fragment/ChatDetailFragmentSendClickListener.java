/*
 * Turns a View click into ChatDetailFragment.onSendClick; the private constructor leaves create as
 * the factory from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onSendClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentSendClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentSendClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSendClick(view);
  }

  /**
   * Each call returns a new instance; the fragment is stored unchecked, so a null fails only when
   * a click arrives.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSendClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSendClickListener(fragment);
  }
}
