/*
 * Cancels the captured java.util.Timer when run. Timer.cancel discards its scheduled tasks, and
 * further calls have no effect.
 */
package com.seldaren.kratos.game.odyssey;

import java.util.Timer;

final class TimerCancelTask implements Runnable {
    private final Timer timer;

    private TimerCancelTask(final Timer timer) {
        this.timer = timer;
    }

    public static Runnable of(final Timer timer) {
        return new TimerCancelTask(timer);
    }

    @Override
    public void run() {
        this.timer.cancel();
    }
}
