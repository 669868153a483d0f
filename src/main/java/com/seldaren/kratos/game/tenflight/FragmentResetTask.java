/*
 * Differs from FragmentRefreshTask only in the argument, passing true where that task passes
 * false, and is built through create because the constructor is private.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Runnable whose run only calls startCoinFly(true) on the captured fragment.
 */
final class FragmentResetTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentResetTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentResetTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentResetTask(fragment);
    }

    @Override
    public void run() {
        // Each run starts a new call with the flag set; nothing stops a second run.
        this.fragment.startCoinFly(true);
    }
}
