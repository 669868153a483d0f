/*
 * Stateless Runnable that calls the static LiveActivity.postSurfaceShowAgain; having no fields,
 * one instance built when the class loads serves every create call.
 */
package com.seldaren.kratos.view.activity;


final class LiveActivitySurfaceShowAgainRunnable implements Runnable {
  private static final LiveActivitySurfaceShowAgainRunnable instance = new LiveActivitySurfaceShowAgainRunnable();

  private LiveActivitySurfaceShowAgainRunnable() {}

  @Override
  public void run() {
    LiveActivity.postSurfaceShowAgain();
  }

  public static Runnable create() {
    return instance;
  }
}
