/*
 * Wraps onNewRoundPrepared in a Runnable exactly as FragmentRebindTask, FragmentRestartTask and
 * FragmentStartTask do, so swapping one for another changes nothing.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentReloadTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentReloadTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentReloadTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentReloadTask(fragment);
    }

    @Override
    public void run() {
        // Each run repeats the call; no flag stops a second run.
        this.fragment.onNewRoundPrepared();
    }
}
