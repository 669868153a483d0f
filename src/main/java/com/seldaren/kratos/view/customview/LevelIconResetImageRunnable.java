/*
 * Turns a call to LevelIcon.resetImage into a Runnable that can be posted and run later. The
 * SimpleDraweeView it resets is captured by create, and each run repeats the same call on it.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Runnable that hands the captured SimpleDraweeView to LevelIcon.resetImage when it runs.
 */
final class LevelIconResetImageRunnable implements Runnable {
  private final SimpleDraweeView view;

  private LevelIconResetImageRunnable(SimpleDraweeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    LevelIcon.resetImage(view);
  }

  /**
   * Each call returns a new runnable bound to the given view.
   */
  public static Runnable create(SimpleDraweeView view) {
    return new LevelIconResetImageRunnable(view);
  }

  private static Runnable newRunnable(SimpleDraweeView view) {
    return new LevelIconResetImageRunnable(view);
  }
}
