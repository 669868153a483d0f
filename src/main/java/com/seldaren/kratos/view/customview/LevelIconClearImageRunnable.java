/*
 * Packs a call to LevelIcon.clearImage into a Runnable that can be posted and run later. The
 * SimpleDraweeView it acts on is fixed when create builds the instance, and run adds no checks of
 * its own.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Runnable that passes the captured SimpleDraweeView to LevelIcon.clearImage when it runs.
 */
final class LevelIconClearImageRunnable implements Runnable {
  private final SimpleDraweeView view;

  private LevelIconClearImageRunnable(SimpleDraweeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    LevelIcon.clearImage(view);
  }

  /**
   * Each call returns a new runnable bound to the given view.
   */
  public static Runnable create(SimpleDraweeView view) {
    return new LevelIconClearImageRunnable(view);
  }

  private static Runnable newRunnable(SimpleDraweeView view) {
    return new LevelIconClearImageRunnable(view);
  }
}
