/*
 * Forwards a click to the item view's onItemClick, passing the GroupMember captured when the
 * listener was made along with the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.GroupMember;

final class ChatGroupAddMemberClickListener implements View.OnClickListener {
  private final ChatGroupAddMemberItemView itemView;

  /**
   * Fixed at creation, so a row rebound to another member needs a new listener, or clicks still
   * report the old member.
   */
  private final GroupMember member;

  private ChatGroupAddMemberClickListener(ChatGroupAddMemberItemView itemView, GroupMember member) {
    this.itemView = itemView;
    this.member = member;
  }

  @Override public void onClick(View view) {
    itemView.onItemClick(member, view);
  }

  public static View.OnClickListener create(ChatGroupAddMemberItemView itemView, GroupMember member) {
    return new ChatGroupAddMemberClickListener(itemView, member);
  }
}
