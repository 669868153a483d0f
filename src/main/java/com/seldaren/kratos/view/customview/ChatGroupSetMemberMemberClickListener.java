/*
 * Forwards a click to ChatGroupSetMemberItemView.onItemClick, passing the GroupMember captured at
 * creation and the clicked view; the private constructor leaves create as the only way to build
 * one.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.GroupMember;

final class ChatGroupSetMemberMemberClickListener implements View.OnClickListener {
  private final ChatGroupSetMemberItemView itemView;

  /**
   * Fixed for the listener's life, so a rebound row needs a fresh listener.
   */
  private final GroupMember member;

  private ChatGroupSetMemberMemberClickListener(ChatGroupSetMemberItemView itemView, GroupMember member) {
    this.itemView = itemView;
    this.member = member;
  }

  @Override public void onClick(View view) {
    itemView.onItemClick(member, view);
  }

  public static View.OnClickListener create(ChatGroupSetMemberItemView itemView, GroupMember member) {
    return new ChatGroupSetMemberMemberClickListener(itemView, member);
  }
}
