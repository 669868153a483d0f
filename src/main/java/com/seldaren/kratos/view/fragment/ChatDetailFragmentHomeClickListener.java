/*
 * Turns a View click into ChatDetailFragment.onHomeClick; it is built through create, since the
 * constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onHomeClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentHomeClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentHomeClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onHomeClick(view);
  }

  /**
   * Each call returns a separate instance; the fragment is kept as given, so a null fails only on
   * the first click.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentHomeClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentHomeClickListener(fragment);
  }
}
