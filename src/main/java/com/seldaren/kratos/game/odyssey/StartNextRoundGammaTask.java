/*
 * Calls fragment.startNextRound() when run, exactly as StartNextRoundTask, Alt and Beta do. The
 * classes differ only in type, and each holds the fragment until run.
 */
package com.seldaren.kratos.game.odyssey;

final class StartNextRoundGammaTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private StartNextRoundGammaTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new StartNextRoundGammaTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startNextRound();
    }
}
