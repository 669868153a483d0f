/*
 * Defers a call of setBottomImageBitmap on a LiveThemeDetailBottomImageSubscriber, using a bitmap
 * fixed at creation, so the call can be posted to a looper. Running the task twice repeats the
 * call with the same bitmap. setBottomImageBitmap reads the bitmap's size whenever bottomImage is
 * set, so the bitmap must not be null.
 */
package com.seldaren.kratos.view.activity;

import android.graphics.Bitmap;


/**
 * Runnable that keeps one bitmap from creation and, when run, hands that same bitmap reference to
 * the outer object's handler.
 */
final class LiveThemeDetailBottomBitmapTask implements Runnable {
  private final LiveThemeDetailBottomImageSubscriber outer;

  private final Bitmap bitmap;

  private LiveThemeDetailBottomBitmapTask(LiveThemeDetailBottomImageSubscriber outer, Bitmap bitmap) {
    this.outer = outer;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    outer.setBottomImageBitmap(bitmap);
  }

  /**
   * The bitmap is stored as given, so whatever it holds when the task runs is what the handler
   * sees.
   */
  public static Runnable create(LiveThemeDetailBottomImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailBottomBitmapTask(outer, bitmap);
  }

  private static Runnable newInstance(LiveThemeDetailBottomImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailBottomBitmapTask(outer, bitmap);
  }
}
