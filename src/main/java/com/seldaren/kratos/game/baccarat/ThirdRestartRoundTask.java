/*
 * Defers a call to the fragment's restartRound behind a Runnable; its run body matches
 * FirstRestartRoundTask and SecondRestartRoundTask, which also call only restartRound.
 */
package com.seldaren.kratos.game.baccarat;

final class ThirdRestartRoundTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private ThirdRestartRoundTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new ThirdRestartRoundTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.restartRound();
    }
}
