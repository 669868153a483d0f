/*
 * Turns the ten-flight fragment's startCountdown into a Runnable so the countdown can be started
 * later by whatever runs the task. The fragment is captured once and not replaced.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Calls startCountdown on the fragment when run. Each of() call yields a separate instance
 * with identity equality.
 */
final class StartCountdownTask implements Runnable {
    /**
     * This field is not null-checked; a null here only throws NullPointerException when run is
     * called.
     */
    private final LiveTenFlightGameFragment fragment;

    private StartCountdownTask(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        this.fragment = liveTenFlightGameFragment;
    }

    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        return new StartCountdownTask(liveTenFlightGameFragment);
    }

    @Override
    public void run() {
        this.fragment.startCountdown();
    }
}
