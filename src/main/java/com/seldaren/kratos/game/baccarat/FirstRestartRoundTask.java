/*
 * Defers a call to the fragment's restartRound behind a Runnable; its run body matches
 * SecondRestartRoundTask and ThirdRestartRoundTask, which also call only restartRound.
 */
package com.seldaren.kratos.game.baccarat;

final class FirstRestartRoundTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FirstRestartRoundTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FirstRestartRoundTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.restartRound();
    }
}
