/*
 * Long-click callback for ChatGroupSetMemberAdapter that forwards the long-pressed view to the
 * fragment's onMemberLongClick. create gives each fragment its own instance, which holds a strong
 * reference to that fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.adapter.ChatGroupSetMemberAdapter;

final class ChatGroupSetMemberLongClickCallback implements ChatGroupSetMemberAdapter.LongClickCallback {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetMemberLongClickCallback(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static ChatGroupSetMemberAdapter.LongClickCallback create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetMemberLongClickCallback(fragment);
  }

  private static ChatGroupSetMemberAdapter.LongClickCallback newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetMemberLongClickCallback(fragment);
  }

  @Override
  public void onLongClick(View view) {
    // Only the view is passed along, with no position or member object.
    fragment.onMemberLongClick(view);
  }
}
