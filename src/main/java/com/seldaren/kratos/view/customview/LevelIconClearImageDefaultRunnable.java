/*
 * Wraps a later call to LevelIcon.clearImageDefault as a Runnable, so it can be posted or
 * scheduled and then run against the SimpleDraweeView captured by create; nothing is checked or
 * stored besides that view.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Runnable that passes the captured SimpleDraweeView to LevelIcon.clearImageDefault when it runs.
 */
final class LevelIconClearImageDefaultRunnable implements Runnable {
  private final SimpleDraweeView view;

  private LevelIconClearImageDefaultRunnable(SimpleDraweeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    LevelIcon.clearImageDefault(view);
  }

  /**
   * Each call returns a new runnable bound to the given view.
   */
  public static Runnable create(SimpleDraweeView view) {
    return new LevelIconClearImageDefaultRunnable(view);
  }

  private static Runnable newRunnable(SimpleDraweeView view) {
    return new LevelIconClearImageDefaultRunnable(view);
  }
}
