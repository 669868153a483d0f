/*
 * Defers a call of setTopImageBitmap on a LiveThemeDetailTopImageSubscriber, using a bitmap
 * captured at creation, so the call can be posted to the main looper. setTopImageBitmap reads the
 * bitmap's width and height whenever topImage is set, so the bitmap must not be null. Repeated
 * runs repeat the same call.
 */
package com.seldaren.kratos.view.activity;

import android.graphics.Bitmap;


/**
 * Runnable that keeps one bitmap and, when run, passes it unchanged to a handler on the outer
 * object.
 */
final class LiveThemeDetailTopBitmapTask implements Runnable {
  private final LiveThemeDetailTopImageSubscriber outer;

  private final Bitmap bitmap;

  private LiveThemeDetailTopBitmapTask(LiveThemeDetailTopImageSubscriber outer, Bitmap bitmap) {
    this.outer = outer;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    outer.setTopImageBitmap(bitmap);
  }

  /**
   * The bitmap reference is stored as given, so the handler sees its state at run time rather than
   * at creation.
   */
  public static Runnable create(LiveThemeDetailTopImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailTopBitmapTask(outer, bitmap);
  }

  private static Runnable newInstance(LiveThemeDetailTopImageSubscriber outer, Bitmap bitmap) {
    return new LiveThemeDetailTopBitmapTask(outer, bitmap);
  }
}
