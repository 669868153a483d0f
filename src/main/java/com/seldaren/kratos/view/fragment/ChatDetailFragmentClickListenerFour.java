package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onMessageTipClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentClickListenerFour implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentClickListenerFour(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onMessageTipClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentClickListenerFour(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentClickListenerFour(fragment);
  }
}
