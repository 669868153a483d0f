/*
 * Click adapter that hands a tap on a group member row's control to that row's own onSwiperClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Calls the same onSwiperClick as the secondary and tertiary listeners. Only the passed view tells
 * the controls apart.
 */
final class ChatGroupSetMemberSwiperClickListener implements View.OnClickListener {
  /**
   * Holds the row view itself rather than a message, so the listener keeps a reference to that
   * view for as long as it is attached.
   */
  private final ChatGroupSetMemberItemView itemView;

  private ChatGroupSetMemberSwiperClickListener(ChatGroupSetMemberItemView itemView) {
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    itemView.onSwiperClick(view);
  }

  public static View.OnClickListener create(ChatGroupSetMemberItemView itemView) {
    return new ChatGroupSetMemberSwiperClickListener(itemView);
  }
}
