package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onFightClick and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentClickListenerTwo implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentClickListenerTwo(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onFightClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentClickListenerTwo(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentClickListenerTwo(fragment);
  }
}
