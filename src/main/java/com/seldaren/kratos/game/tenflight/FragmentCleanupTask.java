/*
 * Wraps the fragment's playVictorySound call in a Runnable; FragmentStopTask runs the same call,
 * so either can be scheduled with the same effect.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentCleanupTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentCleanupTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentCleanupTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentCleanupTask(fragment);
    }

    @Override
    public void run() {
        // Runs on the caller's thread with no state check first.
        this.fragment.playVictorySound();
    }
}
