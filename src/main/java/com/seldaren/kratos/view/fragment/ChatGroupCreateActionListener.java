package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that sends each click and its view to ChatGroupCreateFragment.onConfirmClick for the
 * fragment held here.
 */
final class ChatGroupCreateActionListener implements View.OnClickListener {
  private final ChatGroupCreateFragment fragment;

  private ChatGroupCreateActionListener(ChatGroupCreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onConfirmClick(view);
  }

  public static View.OnClickListener create(ChatGroupCreateFragment fragment) {
    return new ChatGroupCreateActionListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatGroupCreateFragment fragment) {
    return new ChatGroupCreateActionListener(fragment);
  }
}
