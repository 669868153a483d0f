/*
 * Click callback for ChatGroupSetMemberAdapter that sends the clicked view to the fragment's
 * onShareClick. create gives a new instance for each fragment passed in.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.adapter.ChatGroupSetMemberAdapter;

final class ChatGroupSetShareCallback implements ChatGroupSetMemberAdapter.ClickCallback {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetShareCallback(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static ChatGroupSetMemberAdapter.ClickCallback create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetShareCallback(fragment);
  }

  private static ChatGroupSetMemberAdapter.ClickCallback newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetShareCallback(fragment);
  }

  @Override
  public void onClick(View view) {
    // No item data travels with the click, only the view that was clicked.
    fragment.onShareClick(view);
  }
}
