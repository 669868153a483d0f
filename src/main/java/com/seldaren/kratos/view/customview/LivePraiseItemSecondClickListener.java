package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Identical to the First and Third listeners; the clicked view is all that onItemClick receives.
 */
final class LivePraiseItemSecondClickListener implements View.OnClickListener {
  private final LivePraiseItemView itemView;

  private LivePraiseItemSecondClickListener(LivePraiseItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(LivePraiseItemView itemView) {
    return new LivePraiseItemSecondClickListener(itemView);
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(view);
  }
}
