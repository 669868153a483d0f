/*
 * Packs a call to LevelIcon.playApngAnimation into a Runnable, so starting the animation can wait
 * until the runnable is posted and run. The target SimpleDraweeView is captured once by create and
 * never changes.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Runnable that hands the captured SimpleDraweeView to LevelIcon.playApngAnimation when it runs.
 */
final class LevelIconPlayApngRunnable implements Runnable {
  private final SimpleDraweeView view;

  private LevelIconPlayApngRunnable(SimpleDraweeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    LevelIcon.playApngAnimation(view);
  }

  /**
   * Each call returns a new runnable bound to the given view.
   */
  public static Runnable create(SimpleDraweeView view) {
    return new LevelIconPlayApngRunnable(view);
  }

  private static Runnable newRunnable(SimpleDraweeView view) {
    return new LevelIconPlayApngRunnable(view);
  }
}
