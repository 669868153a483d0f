/*
 * Wraps cancel on a captured java.util.Timer as a Runnable so that cancellation can be deferred;
 * create builds a new wrapper for each timer.
 */
package com.seldaren.kratos.view.activity;

import java.util.Timer;

final class TimerCancelRunnable implements Runnable {
  private final Timer timer;

  private TimerCancelRunnable(Timer timer) {
    this.timer = timer;
  }

  @Override
  public void run() {
    // Cancelling a Timer that is already cancelled has no further effect, so running this more
    // than once does no harm.
    timer.cancel();
  }

  public static Runnable create(Timer timer) {
    return new TimerCancelRunnable(timer);
  }

  private static Runnable newInstance(Timer timer) {
    return new TimerCancelRunnable(timer);
  }
}
