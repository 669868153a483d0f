package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.adapter.ChatGroupMemberAdapter2;

/**
 * Adapter long-click callback for member items.
 */
final class ChatGroupSetMemberLongClickCallback implements ChatGroupMemberAdapter2.LongClickCallback {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetMemberLongClickCallback(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static ChatGroupMemberAdapter2.LongClickCallback create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetMemberLongClickCallback(fragment);
  }

  private static ChatGroupMemberAdapter2.LongClickCallback newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetMemberLongClickCallback(fragment);
  }

  @Override
  public void onLongClick(View view) {
    // Unlike View.OnLongClickListener, this callback returns nothing, so it cannot mark the event
    // as consumed.
    fragment.onMemberLongClick(view);
  }
}
