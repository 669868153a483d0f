/*
 * Wraps the ten-flight fragment's resetGame in a Runnable so a reset can be scheduled instead of
 * done at once. The fragment is fixed when of builds the task.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Calls resetGame on the fragment when run. Each of() call returns a new, distinct
 * instance.
 */
final class ResetGameTask implements Runnable {
    /**
     * This is a strong reference, so a queued task keeps the fragment reachable until it runs or
     * is dropped.
     */
    private final LiveTenFlightGameFragment fragment;

    private ResetGameTask(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        this.fragment = liveTenFlightGameFragment;
    }

    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        return new ResetGameTask(liveTenFlightGameFragment);
    }

    @Override
    public void run() {
        this.fragment.resetGame();
    }
}
