package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Runnable that hands the captured SimpleDraweeView to LevelIcon.runFirstIconTask when it runs.
 */
final class LevelIconFirstRunnable implements Runnable {
  private final SimpleDraweeView view;

  private LevelIconFirstRunnable(SimpleDraweeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    LevelIcon.runFirstIconTask(view);
  }

  /**
   * Each call returns a new runnable bound to the given view.
   */
  public static Runnable create(SimpleDraweeView view) {
    return new LevelIconFirstRunnable(view);
  }

  private static Runnable newRunnable(SimpleDraweeView view) {
    return new LevelIconFirstRunnable(view);
  }
}
