/*
 * Wraps onNewRoundPrepared in a Runnable, the same call FragmentRebindTask, FragmentReloadTask and
 * FragmentStartTask make, so these four behave identically.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentRestartTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentRestartTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentRestartTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentRestartTask(fragment);
    }

    @Override
    public void run() {
        // Each run repeats the call; no flag stops a second run.
        this.fragment.onNewRoundPrepared();
    }
}
