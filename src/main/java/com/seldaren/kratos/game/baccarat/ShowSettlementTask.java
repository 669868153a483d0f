/*
 * Wraps the fragment's showSettlement call in a Runnable so the settlement display can be
 * deferred. The task holds only the final fragment reference and makes the same call every time it
 * runs.
 */
package com.seldaren.kratos.game.baccarat;

/**
 * Defers showSettlement on the captured fragment until this task runs.
 */
final class ShowSettlementTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private ShowSettlementTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * Equality is by identity, so code that cancels a queued task must keep the instance returned
     * here.
     */
    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new ShowSettlementTask(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new ShowSettlementTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.showSettlement();
    }
}
