/*
 * Calls fragment.startNextRound() when run, exactly as StartNextRoundTask, Alt and Gamma do. The
 * classes differ only in type, and each holds the fragment until run.
 */
package com.seldaren.kratos.game.odyssey;

final class StartNextRoundBetaTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private StartNextRoundBetaTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new StartNextRoundBetaTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startNextRound();
    }
}
