package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that forwards the clicked view to ChatGroupCreateFragment.onBackClick for the
 * fragment captured at construction.
 */
final class ChatGroupCreateClickListener implements View.OnClickListener {
  private final ChatGroupCreateFragment fragment;

  private ChatGroupCreateClickListener(ChatGroupCreateFragment fragment) {
    this.fragment = fragment;
    }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }

  public static View.OnClickListener create(ChatGroupCreateFragment fragment) {
    return new ChatGroupCreateClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatGroupCreateFragment fragment) {
    return new ChatGroupCreateClickListener(fragment);
  }
}
