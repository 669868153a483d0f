package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Same body as the Second and Third listeners; onItemClick gets only the clicked view to tell them
 * apart.
 */
final class LivePraiseItemClickListener implements View.OnClickListener {
  private final LivePraiseItemView itemView;

  private LivePraiseItemClickListener(LivePraiseItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(LivePraiseItemView itemView) {
    return new LivePraiseItemClickListener(itemView);
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(view);
  }
}
