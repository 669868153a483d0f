/*
 * Runnable holding one HundredBullSeatItemView and calling its adjustLeftMargin when run.
 */
package com.seldaren.kratos.view.customview;

final class SeatItemUpdater implements Runnable {
  private final HundredBullSeatItemView view;

  private SeatItemUpdater(HundredBullSeatItemView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.adjustLeftMargin();
  }

  /**
   * Returns a new Runnable for the given view on each call.
   */
  public static Runnable create(HundredBullSeatItemView view) {
    return new SeatItemUpdater(view);
  }

  private static Runnable newRunnable(HundredBullSeatItemView view) {
    return new SeatItemUpdater(view);
  }
}
