/*
 * Runnable that calls resetScrollDuration on the captured TabView when run, so the reset can be
 * posted or scheduled as a task.
 */
package com.seldaren.kratos.view.customview;

final class TabViewUpdateRunnable implements Runnable {
  private final TabView view;

  private TabViewUpdateRunnable(TabView view) {
    this.view = view;
  }

  public static Runnable of(TabView view) {
    return create(view);
  }

  private static Runnable create(TabView view) {
    return new TabViewUpdateRunnable(view);
  }

  @Override
  public void run() {
    this.view.resetScrollDuration();
  }
}
