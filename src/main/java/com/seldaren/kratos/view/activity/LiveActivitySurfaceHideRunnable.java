package com.seldaren.kratos.view.activity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless runnable that calls LiveActivity.postSurfaceHide. create always returns the one shared
 * instance.
 */
final class LiveActivitySurfaceHideRunnable implements Runnable {
  private static final LiveActivitySurfaceHideRunnable instance = new LiveActivitySurfaceHideRunnable();

  private LiveActivitySurfaceHideRunnable() {}

  @Override
  @LambdaForm$Hidden
  public void run() {
    LiveActivity.postSurfaceHide();
  }

  public static Runnable create() {
    return instance;
  }
}
