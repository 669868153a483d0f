/*
 * Wraps hideResultPrompt on a captured HundredBullAnimActivity as a Runnable, so the call can be
 * handed to any API that takes one.
 */
package com.seldaren.kratos.view.activity;


final class HundredBullHideResultRunnable implements Runnable {
  private final HundredBullAnimActivity activity;

  private HundredBullHideResultRunnable(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; nothing here switches threads or checks the
    // activity's state first.
    activity.hideResultPrompt();
  }

  public static Runnable create(HundredBullAnimActivity activity) {
    return new HundredBullHideResultRunnable(activity);
  }

  private static Runnable newInstance(HundredBullAnimActivity activity) {
    return new HundredBullHideResultRunnable(activity);
  }
}
