package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Also forwards to onSwiperClick. It differs from the primary listener only in the view it is
 * attached to.
 */
final class ChatGroupSetMemberSecondaryClickListener implements View.OnClickListener {
  private final ChatGroupSetMemberItemView itemView;

  private ChatGroupSetMemberSecondaryClickListener(ChatGroupSetMemberItemView itemView) {
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    itemView.onSwiperClick(view);
  }

  public static View.OnClickListener create(ChatGroupSetMemberItemView itemView) {
    return new ChatGroupSetMemberSecondaryClickListener(itemView);
  }
}
