/*
 * Wraps one checkUserBet call on a given baccarat fragment as a Runnable, so the check can be
 * queued and run later. The fragment is fixed at construction, and each run repeats the same call
 * on it.
 */
package com.seldaren.kratos.game.baccarat;

/**
 * Defers checkUserBet on the captured fragment until this task runs.
 */
final class CheckUserBetTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private CheckUserBetTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * A null fragment is accepted here and only throws NullPointerException when run is called.
     */
    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new CheckUserBetTask(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new CheckUserBetTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.checkUserBet();
    }
}
