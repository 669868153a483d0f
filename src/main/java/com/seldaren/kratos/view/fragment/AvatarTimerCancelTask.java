/*
 * Puts the cancelling of a Timer behind a Runnable so it can run later; running it drops the
 * timer's scheduled tasks, and running it again does nothing.
 */
package com.seldaren.kratos.view.fragment;

import java.util.Timer;

final class AvatarTimerCancelTask implements Runnable {
    private final Timer timer;

    private AvatarTimerCancelTask(Timer timer) {
        this.timer = timer;
    }

    public static Runnable create(Timer timer) {
        return new AvatarTimerCancelTask(timer);
    }

    private static Runnable newInstance(Timer timer) {
        return new AvatarTimerCancelTask(timer);
    }

    @Override
    public void run() {
        this.timer.cancel();
    }
}
