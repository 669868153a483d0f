/*
 * Stateless Runnable that calls the static LiveActivity.postSurfaceShow; create always returns the
 * one shared instance built when the class loads.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivitySurfaceShowRunnable implements Runnable {
  private static final LiveActivitySurfaceShowRunnable instance = new LiveActivitySurfaceShowRunnable();

  private LiveActivitySurfaceShowRunnable() {}

  @Override
  public void run() {
    LiveActivity.postSurfaceShow();
  }

  public static Runnable create() {
    return instance;
  }
}
