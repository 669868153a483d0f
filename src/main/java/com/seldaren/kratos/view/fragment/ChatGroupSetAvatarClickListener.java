/*
 * Click listener that forwards a click to the fragment's onGroupAvatarClick, together with the
 * Group it was created with.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.Group;

final class ChatGroupSetAvatarClickListener implements View.OnClickListener {
  private final ChatGroupSetFragment fragment;

  /**
   * Group reference captured at creation; the listener keeps passing this same reference, so a
   * different group needs a new listener.
   */
  private final Group group;

  private ChatGroupSetAvatarClickListener(ChatGroupSetFragment fragment, Group group) {
    this.fragment = fragment;
    this.group = group;
  }

  public static View.OnClickListener create(ChatGroupSetFragment fragment, Group group) {
    return new ChatGroupSetAvatarClickListener(fragment, group);
  }

  private static View.OnClickListener newInstance(ChatGroupSetFragment fragment, Group group) {
    return new ChatGroupSetAvatarClickListener(fragment, group);
  }

  @Override
  public void onClick(View view) {
    // The group comes first and the clicked view second.
    fragment.onGroupAvatarClick(this.group, view);
  }
}
