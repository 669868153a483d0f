/*
 * Global-layout listener that calls checkKeyboardVisibility on the captured LiveActivity. Android
 * invokes it on every layout pass of the tree it is registered with, so the check repeats until it
 * is removed.
 */
package com.seldaren.kratos.view.activity;

import android.view.ViewTreeObserver;


final class LiveActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final LiveActivity activity;

  private LiveActivityLayoutListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.checkKeyboardVisibility();
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(LiveActivity activity) {
    return new LiveActivityLayoutListener(activity);
  }

  private static ViewTreeObserver.OnGlobalLayoutListener newInstance(LiveActivity activity) {
    return new LiveActivityLayoutListener(activity);
  }
}
