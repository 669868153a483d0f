/*
 * Click listener that forwards every click to onSwiperClicked of the GroupSessionDetailItemView it
 * was created for, passing the clicked view through unchanged; create is the non-private way to
 * obtain one.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class GroupSessionDetailClickListener implements View.OnClickListener{
  private final GroupSessionDetailItemView itemView;

  private GroupSessionDetailClickListener(GroupSessionDetailItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(GroupSessionDetailItemView itemView) {
    return new GroupSessionDetailClickListener(itemView);
  }

  private static View.OnClickListener newInstance(GroupSessionDetailItemView itemView) {
    return new GroupSessionDetailClickListener(itemView);
  }

  @Override public void onClick(View view) {
    itemView.onSwiperClicked(view);
  }
}
