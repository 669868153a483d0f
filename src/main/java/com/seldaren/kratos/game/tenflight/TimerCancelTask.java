/*
 * Wraps a Timer's cancel in a Runnable so a timer can be stopped from a scheduled task.
 */
package com.seldaren.kratos.game.tenflight;

import java.util.Timer;

final class TimerCancelTask implements Runnable {
    private final Timer timer;

    private TimerCancelTask(Timer timer) {
        this.timer = timer;
    }

    public static Runnable create(Timer timer) {
        return new TimerCancelTask(timer);
    }

    private static Runnable newInstance(Timer timer) {
        return new TimerCancelTask(timer);
    }

    @Override
    public void run() {
        // Timer.cancel discards pending tasks and can be repeated harmlessly; scheduling on this
        // timer afterwards throws IllegalStateException.
        this.timer.cancel();
    }
}
