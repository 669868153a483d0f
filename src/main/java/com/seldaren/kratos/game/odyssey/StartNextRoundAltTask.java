/*
 * Calls fragment.startNextRound() when run, exactly as StartNextRoundTask, Beta and Gamma do. The
 * classes differ only in type, and each holds the fragment until run.
 */
package com.seldaren.kratos.game.odyssey;

final class StartNextRoundAltTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private StartNextRoundAltTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new StartNextRoundAltTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startNextRound();
    }
}
