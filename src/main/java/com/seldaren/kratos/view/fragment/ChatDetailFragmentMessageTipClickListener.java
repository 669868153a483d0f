/*
 * Turns a View click into ChatDetailFragment.onMessageTipClick; the private constructor leaves
 * create as the factory from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onMessageTipClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentMessageTipClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentMessageTipClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view goes through unchanged, so one instance set on several views lets the
    // fragment tell which one was tapped.
    fragment.onMessageTipClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentMessageTipClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentMessageTipClickListener(fragment);
  }
}
