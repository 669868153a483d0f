/*
 * Pairs one HundredBullAnimActivity with one ImageView so a flyChip call can be deferred as a
 * Runnable; both references are fixed when create runs.
 */
package com.seldaren.kratos.view.activity;

import android.widget.ImageView;


/**
 * Runnable that calls flyChip on the captured activity with the captured ImageView.
 */
final class HundredBullViewRunnable implements Runnable {
  private final HundredBullAnimActivity activity;

  private final ImageView view;

  private HundredBullViewRunnable(HundredBullAnimActivity activity, ImageView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void run() {
    // Each run repeats flyChip with the same view, so posting one instance twice produces two
    // calls.
    activity.flyChip(view);
  }

  public static Runnable create(HundredBullAnimActivity activity, ImageView view) {
    return new HundredBullViewRunnable(activity, view);
  }

  private static Runnable newInstance(HundredBullAnimActivity activity, ImageView view) {
    return new HundredBullViewRunnable(activity, view);
  }
}
