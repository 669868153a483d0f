/*
 * Runnable that carries a Bitmap to a LiveFeedBackgroundImageView.MyDataSubscriber and, when run,
 * passes it to applyBitmap. Packaging the pair as a Runnable lets the hand-off be posted and
 * executed later, on whatever thread runs it.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Bitmap;

final class LiveFeedBackgroundBitmapRunnable implements Runnable {
  private final LiveFeedBackgroundImageView.MyDataSubscriber owner;
  private final Bitmap bitmap;

  private LiveFeedBackgroundBitmapRunnable(LiveFeedBackgroundImageView.MyDataSubscriber owner,
                                           Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  public static Runnable create(LiveFeedBackgroundImageView.MyDataSubscriber owner,
                                Bitmap bitmap) {
    return new LiveFeedBackgroundBitmapRunnable(owner, bitmap);
  }

  @Override
  public void run() {
    owner.applyBitmap(bitmap);
  }
}
