/*
 * Wraps onNewRoundPrepared in a Runnable, matching FragmentRebindTask, FragmentReloadTask and
 * FragmentRestartTask, so these four behave identically.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentStartTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentStartTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentStartTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentStartTask(fragment);
    }

    @Override
    public void run() {
        // Each run repeats the call; no flag stops a second run.
        this.fragment.onNewRoundPrepared();
    }
}
