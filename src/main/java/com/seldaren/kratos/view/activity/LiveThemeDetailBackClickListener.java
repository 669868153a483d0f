/*
 * Turns clicks into calls of LiveThemeDetailActivity.onBackClick, passing the clicked view along.
 * Only create reaches the private constructor from outside. A listener holds the activity
 * strongly, so a view that keeps the listener also keeps the activity reachable.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


/**
 * Click listener that keeps only the activity and hands each click, with the clicked view, to the
 * activity's handler.
 */
final class LiveThemeDetailBackClickListener implements View.OnClickListener {
  private final LiveThemeDetailActivity activity;

  private LiveThemeDetailBackClickListener(LiveThemeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  /**
   * Each call builds a new listener, so separate calls never share one instance.
   */
  public static View.OnClickListener create(LiveThemeDetailActivity activity) {
    return new LiveThemeDetailBackClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveThemeDetailActivity activity) {
    return new LiveThemeDetailBackClickListener(activity);
  }
}
