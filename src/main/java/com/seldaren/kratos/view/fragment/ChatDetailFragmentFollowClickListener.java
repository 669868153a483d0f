/*
 * Turns a View click into ChatDetailFragment.onFollowClick; the private constructor leaves create
 * as the only factory from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onFollowClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentFollowClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentFollowClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onFollowClick(view);
  }

  /**
   * Each call returns a new instance; the fragment is stored unchecked, so a null given here fails
   * only when a click arrives.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFollowClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFollowClickListener(fragment);
  }
}
