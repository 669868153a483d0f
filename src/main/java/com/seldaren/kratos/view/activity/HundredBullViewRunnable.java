package com.seldaren.kratos.view.activity;

import android.widget.ImageView;


/**
 * Runnable that calls HundredBullAnimActivity.showView with the activity and ImageView it
 * captured.
 */
final class HundredBullViewRunnable implements Runnable {
  private final HundredBullAnimActivity activity;

  private final ImageView view;

  /**
   * A pending instance keeps both references reachable until it runs or is dropped.
   */
  private HundredBullViewRunnable(HundredBullAnimActivity activity, ImageView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void run() {
    HundredBullAnimActivity.showView(activity, view);
  }

  public static Runnable create(HundredBullAnimActivity activity, ImageView view) {
    return new HundredBullViewRunnable(activity, view);
  }

  private static Runnable newInstance(HundredBullAnimActivity activity, ImageView view) {
    return new HundredBullViewRunnable(activity, view);
  }
}
