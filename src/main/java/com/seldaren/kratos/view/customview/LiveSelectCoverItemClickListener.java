/*
 * Turns a click on any view into a call to LiveSelectCoverItemView.onLiveCoverClick, passing the
 * clicked view along; callers obtain instances through create.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class LiveSelectCoverItemClickListener
    implements View.OnClickListener {
  /**
   * Held as a strong reference, so an attached listener keeps the item view reachable.
   */
  private final LiveSelectCoverItemView view;


  private LiveSelectCoverItemClickListener(LiveSelectCoverItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.onLiveCoverClick(v);
  }

  public static View.OnClickListener create(LiveSelectCoverItemView view) {
    return new LiveSelectCoverItemClickListener(view);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverItemView view) {
    return new LiveSelectCoverItemClickListener(view);
  }
}
