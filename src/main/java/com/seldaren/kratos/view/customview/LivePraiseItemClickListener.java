/*
 * Forwards View clicks to LivePraiseItemView.onItemClick with the clicked view; create binds one
 * item view and returns the listener typed as View.OnClickListener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Passes the clicked view to onItemClick, which opens the story without looking at it.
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
