/*
 * Click listener that holds a ChatUserSetFragment and calls its onAddMemberClick with the clicked
 * view. create builds a new instance on every call, bound to the fragment it is given.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatUserSetAddMemberClickListener implements View.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetAddMemberClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetAddMemberClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetAddMemberClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The view is passed on unchanged.
    fragment.onAddMemberClick(view);
  }
}
