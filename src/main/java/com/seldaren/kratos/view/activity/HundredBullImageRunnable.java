package com.seldaren.kratos.view.activity;

import android.widget.ImageView;


/**
 * Runnable that calls the static HundredBullAnimActivity.showView on the captured ImageView. It
 * holds no activity reference.
 */
final class HundredBullImageRunnable implements Runnable {
  private final ImageView view;

  private HundredBullImageRunnable(ImageView view) {
    this.view = view;
  }

  @Override
  public void run() {
    HundredBullAnimActivity.showView(view);
  }

  public static Runnable create(ImageView view) {
    return new HundredBullImageRunnable(view);
  }

  private static Runnable newInstance(ImageView view) {
    return new HundredBullImageRunnable(view);
  }
}
