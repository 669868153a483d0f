/*
 * Wraps onLiveEnd on a captured LiveActivity as a Runnable; each run makes exactly that one call
 * on the thread that executes it.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivityRestoreSurfaceRunnable implements Runnable {
  private final LiveActivity activity;

  private LiveActivityRestoreSurfaceRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onLiveEnd();
  }

  public static Runnable create(LiveActivity activity) {
    return new LiveActivityRestoreSurfaceRunnable(activity);
  }

  private static Runnable newInstance(LiveActivity activity) {
    return new LiveActivityRestoreSurfaceRunnable(activity);
  }
}
