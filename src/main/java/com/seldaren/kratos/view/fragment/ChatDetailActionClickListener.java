package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that forwards each click and its view to the fragment's onOpenUserClick. It keeps
 * no state of its own.
 */
final class ChatDetailActionClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailActionClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onOpenUserClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailActionClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailActionClickListener(fragment);
  }
}
