/*
 * Click listener that holds a ChatGroupSetFragment and calls its onDeleteGroupClick with the
 * clicked view. create returns a new instance on every call, bound to the fragment it is given.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatGroupSetDeleteGroupClickListener implements View.OnClickListener {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetDeleteGroupClickListener(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetDeleteGroupClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetDeleteGroupClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // No extra data travels with the click, only the view.
    fragment.onDeleteGroupClick(view);
  }
}
