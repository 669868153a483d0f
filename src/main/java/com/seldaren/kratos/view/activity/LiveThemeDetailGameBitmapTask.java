/*
 * Defers a call of setGameImageBitmap on a LiveThemeDetailGameImageSubscriber, using a bitmap
 * captured at creation, so the call can be posted to the main looper. The bitmap must be non-null
 * whenever gameImage is set, because setGameImageBitmap reads its width and height. Running the
 * task again repeats the same call.
 */
package com.seldaren.kratos.view.activity;

import android.graphics.Bitmap;


/**
 * Runnable that keeps one bitmap and, when run, passes that same reference to the outer object's
 * handler.
 */
final class LiveThemeDetailGameBitmapTask implements Runnable {
  private final LiveThemeDetailGameImageSubscriber outer;

  private final Bitmap bitmap;

  private LiveThemeDetailGameBitmapTask(LiveThemeDetailGameImageSubscriber outer, Bitmap bitmap) {
    this.outer = outer;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    outer.setGameImageBitmap(bitmap);
  }

  /**
   * The reference is stored as given, so the handler sees the bitmap as it is when the task runs.
   */
  public static Runnable create(LiveThemeDetailGameImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailGameBitmapTask(outer, bitmap);
  }

  private static Runnable newInstance(LiveThemeDetailGameImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailGameBitmapTask(outer, bitmap);
  }
}
