/*
 * Click listener that holds a ChatUserSetFragment and calls its onCopyIdClick with the clicked
 * view. create builds one instance per fragment passed in.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatUserSetCopyIdClickListener implements View.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetCopyIdClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetCopyIdClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetCopyIdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The view is forwarded unchanged.
    fragment.onCopyIdClick(view);
  }
}
