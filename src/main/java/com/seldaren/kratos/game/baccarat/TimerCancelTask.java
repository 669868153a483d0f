/*
 * Cancels a captured java.util.Timer when run, discarding its scheduled tasks; running it again
 * has no further effect.
 */
package com.seldaren.kratos.game.baccarat;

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
        this.timer.cancel();
    }
}
