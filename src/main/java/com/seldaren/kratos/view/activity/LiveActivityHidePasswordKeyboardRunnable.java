/*
 * Wraps hidePasswordKeyboard on a captured LiveActivity as a Runnable; a run makes that single
 * call on whichever thread executes it, with no other checks.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivityHidePasswordKeyboardRunnable implements Runnable {
  private final LiveActivity activity;

  private LiveActivityHidePasswordKeyboardRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hidePasswordKeyboard();
  }

  public static Runnable create(LiveActivity activity) {
    return new LiveActivityHidePasswordKeyboardRunnable(activity);
  }

  private static Runnable newInstance(LiveActivity activity) {
    return new LiveActivityHidePasswordKeyboardRunnable(activity);
  }
}
