/*
 * Wraps a BitmapCache and key as a Callable so a pool thread can run loadBitmapBlocking. The
 * Bitmap, possibly null, comes back as an Object.
 */
package com.seldaren.kratos.game;

import java.util.concurrent.Callable;

final class BitmapLoadTask implements Callable {
  private final BitmapCache cache;

  private final String key;

  private BitmapLoadTask(BitmapCache cache, String key) {
    this.cache = cache;
    this.key = key;
  }

  public static Callable of(BitmapCache cache, String key) {
    return new BitmapLoadTask(cache, key);
  }

  @Override
  public Object call() throws Exception {
    return this.cache.loadBitmapBlocking(this.key);
  }
}
