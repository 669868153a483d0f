/*
 * Calls fragment.startNextRound() when run, exactly as the Alt, Beta and Gamma variants do. The
 * classes differ only in type, and each holds the fragment until run.
 */
package com.seldaren.kratos.game.odyssey;

final class StartNextRoundTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private StartNextRoundTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new StartNextRoundTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startNextRound();
    }
}
