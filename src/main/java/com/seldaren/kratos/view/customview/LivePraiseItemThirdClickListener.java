package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Same forwarding as the First and Second listeners; nothing but the clicked view reaches
 * onItemClick.
 */
final class LivePraiseItemThirdClickListener implements View.OnClickListener {
  private final LivePraiseItemView itemView;

  private LivePraiseItemThirdClickListener(LivePraiseItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(LivePraiseItemView itemView) {
    return new LivePraiseItemThirdClickListener(itemView);
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(view);
  }
}
