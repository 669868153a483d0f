package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Calls the same onSwiperClick as the secondary and tertiary listeners. Only the passed view tells
 * the controls apart.
 */
final class ChatGroupSetMemberPrimaryClickListener implements View.OnClickListener {
  private final ChatGroupSetMemberItemView itemView;

  private ChatGroupSetMemberPrimaryClickListener(ChatGroupSetMemberItemView itemView) {
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    itemView.onSwiperClick(view);
  }

  public static View.OnClickListener create(ChatGroupSetMemberItemView itemView) {
    return new ChatGroupSetMemberPrimaryClickListener(itemView);
  }
}
