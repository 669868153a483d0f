/*
 * Wraps the fragment's playVictorySound call in a Runnable, the same call FragmentCleanupTask
 * makes.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentStopTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentStopTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentStopTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentStopTask(fragment);
    }

    @Override
    public void run() {
        // Runs on the caller's thread with no state check first.
        this.fragment.playVictorySound();
    }
}
