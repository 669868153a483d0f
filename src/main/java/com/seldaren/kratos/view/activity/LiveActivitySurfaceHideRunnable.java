/*
 * Stateless Runnable that calls the static LiveActivity.postSurfaceHide; create always returns the
 * single instance built when the class loads.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivitySurfaceHideRunnable implements Runnable {
  private static final LiveActivitySurfaceHideRunnable instance = new LiveActivitySurfaceHideRunnable();

  private LiveActivitySurfaceHideRunnable() {}

  @Override
  public void run() {
    LiveActivity.postSurfaceHide();
  }

  public static Runnable create() {
    return instance;
  }
}
