/*
 * Turns the baccarat fragment's startCoinFlyBack into a Runnable that can be posted and run later.
 * The fragment is captured once, and each run makes exactly one call on it.
 */
package com.seldaren.kratos.game.baccarat;

/**
 * Defers startCoinFlyBack on the captured fragment until this task runs.
 */
final class StartCoinFlyBackTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private StartCoinFlyBackTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * A null fragment is stored as given and only fails with NullPointerException when run
     * executes.
     */
    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new StartCoinFlyBackTask(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new StartCoinFlyBackTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.startCoinFlyBack();
    }
}
