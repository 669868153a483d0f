/*
 * Wraps hideNameKeyboard on a captured LiveActivity as a Runnable; a run makes that one call on
 * the running thread, without checking the activity's state.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivityHideNameKeyboardRunnable implements Runnable {
  private final LiveActivity activity;

  private LiveActivityHideNameKeyboardRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hideNameKeyboard();
  }

  public static Runnable create(LiveActivity activity) {
    return new LiveActivityHideNameKeyboardRunnable(activity);
  }

  private static Runnable newInstance(LiveActivity activity) {
    return new LiveActivityHideNameKeyboardRunnable(activity);
  }
}
