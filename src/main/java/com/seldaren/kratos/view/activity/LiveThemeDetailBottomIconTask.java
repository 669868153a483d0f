/*
 * Defers a call of loadBottomIcon on a LiveThemeDetailBottomImageSubscriber. The theme it passes
 * is the one given at creation, which need not be the subscriber's own theme field. loadBottomIcon
 * reads the theme's preview bottom icon URL, so the theme must not be null by the time run is
 * called.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.LiveTheme;


/**
 * Runnable that keeps one LiveTheme from creation and, when run, passes that same reference to the
 * outer object's handler.
 */
final class LiveThemeDetailBottomIconTask implements Runnable {
  private final LiveThemeDetailBottomImageSubscriber outer;

  private final LiveTheme theme;

  private LiveThemeDetailBottomIconTask(LiveThemeDetailBottomImageSubscriber outer, LiveTheme theme) {
    this.outer = outer;
    this.theme = theme;
  }

  @Override
  public void run() {
    outer.loadBottomIcon(theme);
  }

  /**
   * The theme is stored as given, so changes made to it before the task runs are visible to the
   * handler.
   */
  public static Runnable create(LiveThemeDetailBottomImageSubscriber outer, LiveTheme theme) {
    return new LiveThemeDetailBottomIconTask(outer, theme);
  }

  private static Runnable newInstance(LiveThemeDetailBottomImageSubscriber outer, LiveTheme theme) {
    return new LiveThemeDetailBottomIconTask(outer, theme);
  }
}
