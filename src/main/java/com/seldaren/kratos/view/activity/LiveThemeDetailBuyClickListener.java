/*
 * Routes clicks on a view to LiveThemeDetailActivity.onBuyClick, passing the view that was
 * clicked. The private constructor leaves create as the entry point. The listener holds only the
 * activity, so every click reaches the same activity it was made with.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


/**
 * Click listener that keeps only the activity and passes each click and its view to a handler on
 * the activity.
 */
final class LiveThemeDetailBuyClickListener implements View.OnClickListener {
  private final LiveThemeDetailActivity activity;

  private LiveThemeDetailBuyClickListener(LiveThemeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBuyClick(view);
  }

  /**
   * Each call returns a fresh listener; nothing is cached between calls.
   */
  public static View.OnClickListener create(LiveThemeDetailActivity activity) {
    return new LiveThemeDetailBuyClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveThemeDetailActivity activity) {
    return new LiveThemeDetailBuyClickListener(activity);
  }
}
