package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Does the same forwarding as the primary and secondary listeners, so any per-control handling
 * must switch on the view.
 */
final class ChatGroupSetMemberTertiaryClickListener implements View.OnClickListener {
  private final ChatGroupSetMemberItemView itemView;

  private ChatGroupSetMemberTertiaryClickListener(ChatGroupSetMemberItemView itemView) {
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    itemView.onSwiperClick(view);
  }

  public static View.OnClickListener create(ChatGroupSetMemberItemView itemView) {
    return new ChatGroupSetMemberTertiaryClickListener(itemView);
  }
}
