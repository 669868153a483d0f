/*
 * Click listener that holds a ChatGroupSetFragment and calls its onExitGroupClick with the clicked
 * view. create returns a fresh instance on every call, bound to the fragment it is given.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatGroupSetExitGroupClickListener implements View.OnClickListener {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetExitGroupClickListener(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetExitGroupClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetExitGroupClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Only the clicked view is passed on.
    fragment.onExitGroupClick(view);
  }
}
