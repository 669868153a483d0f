/*
 * Captures one java.util.Timer so that running this Runnable later cancels it, dropping the tasks
 * still scheduled on it.
 */
package com.seldaren.kratos.game.hundredBull;

import java.util.Timer;

final class TimerCancelRunnable implements Runnable {
  private final Timer timer;

  private TimerCancelRunnable(Timer timer) {
    this.timer = timer;
  }

  @Override
  public void run() {
    // Timer.cancel lets a task already executing finish, and a repeated call has no further
    // effect.
    timer.cancel();
  }

  public static Runnable create(Timer timer) {
    return new TimerCancelRunnable(timer);
  }

  private static Runnable createInternal(Timer timer) {
    return new TimerCancelRunnable(timer);
  }
}
