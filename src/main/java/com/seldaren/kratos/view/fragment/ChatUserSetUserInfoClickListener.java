/*
 * Click listener that holds a ChatUserSetFragment and calls its onUserInfoClick with the clicked
 * view. create builds a new instance on every call, bound to the fragment it is given.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatUserSetUserInfoClickListener implements View.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetUserInfoClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetUserInfoClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetUserInfoClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Only the clicked view is passed on.
    fragment.onUserInfoClick(view);
  }
}
