package com.seldaren.kratos.view.activity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless runnable that calls LiveActivity.postSurfaceShowAgain. create always returns the one
 * shared instance.
 */
final class LiveActivitySurfaceShowAgainRunnable implements Runnable {
  private static final LiveActivitySurfaceShowAgainRunnable instance = new LiveActivitySurfaceShowAgainRunnable();

  private LiveActivitySurfaceShowAgainRunnable() {}

  @Override
  @LambdaForm$Hidden
  public void run() {
    LiveActivity.postSurfaceShowAgain();
  }

  public static Runnable create() {
    return instance;
  }
}
