/*
 * Click listener bound to one ChatGroupSetFragment and one ChatGroupAddMemberItemView. On a click
 * it passes that stored item view, together with the clicked view, to the fragment's
 * onDeleteMember.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.customview.ChatGroupAddMemberItemView;

final class ChatGroupSetAddMemberClickListener implements View.OnClickListener {
  private final ChatGroupSetFragment fragment;

  /**
   * Item view fixed at creation, so each item needs its own listener instance.
   */
  private final ChatGroupAddMemberItemView view;

  private ChatGroupSetAddMemberClickListener(ChatGroupSetFragment fragment, ChatGroupAddMemberItemView view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static View.OnClickListener create(ChatGroupSetFragment fragment,
       ChatGroupAddMemberItemView view) {
    return new ChatGroupSetAddMemberClickListener(fragment, view);
  }

  private static View.OnClickListener newInstance(ChatGroupSetFragment fragment,
       ChatGroupAddMemberItemView view) {
    return new ChatGroupSetAddMemberClickListener(fragment, view);
  }

  @Override
  public void onClick(View view) {
    // The stored item view goes first and the clicked view second.
    fragment.onDeleteMember(this.view, view);
  }
}
