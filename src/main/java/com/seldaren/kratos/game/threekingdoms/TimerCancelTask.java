/*
 * Defers Timer.cancel on the captured timer. Per java.util.Timer, scheduled tasks are discarded
 * and calling cancel again has no effect.
 */
package com.seldaren.kratos.game.threekingdoms;

import java.util.Timer;

final class TimerCancelTask implements Runnable {
  private final Timer timer;

  private TimerCancelTask(Timer timer) {
    this.timer = timer;
  }

  public static Runnable create(Timer timer) {
    return new TimerCancelTask(timer);
  }

  @Override
  public void run() {
    timer.cancel();
  }
}
