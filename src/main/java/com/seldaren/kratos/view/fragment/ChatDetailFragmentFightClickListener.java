/*
 * Turns a View click into ChatDetailFragment.onFightClick; create is the way in because the
 * constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onFightClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentFightClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentFightClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onFightClick(view);
  }

  /**
   * Returns a new instance on each call; the fragment is kept as passed, so a null only fails once
   * a click reaches onClick.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFightClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFightClickListener(fragment);
  }
}
