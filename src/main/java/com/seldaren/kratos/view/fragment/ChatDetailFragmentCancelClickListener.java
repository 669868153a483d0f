/*
 * Turns a View click into ChatDetailFragment.onCancelClick; it is built through create because the
 * constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onCancelClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentCancelClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentCancelClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCancelClick(view);
  }

  /**
   * Each call returns a new instance; the fragment is stored without a null check, so a null only
   * fails when a click arrives.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentCancelClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentCancelClickListener(fragment);
  }
}
