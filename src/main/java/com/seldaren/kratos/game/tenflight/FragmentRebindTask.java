/*
 * Wraps the fragment's onNewRoundPrepared call in a Runnable; FragmentReloadTask,
 * FragmentRestartTask and FragmentStartTask make the same call, so these four behave identically.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentRebindTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentRebindTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentRebindTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentRebindTask(fragment);
    }

    @Override
    public void run() {
        // Each run repeats the call; no flag stops a second run.
        this.fragment.onNewRoundPrepared();
    }
}
