/*
 * Turns a View click into ChatDetailFragment.onSendTouchUnused and passes the clicked view; create
 * is the entry point, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onSendTouchUnused and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentSendTouchUnusedClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentSendTouchUnusedClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSendTouchUnused(view);
  }

  /**
   * Each call builds a separate instance; the fragment is held as given, so a null shows up only
   * at click time.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSendTouchUnusedClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSendTouchUnusedClickListener(fragment);
  }
}
