package com.seldaren.kratos.game.baccarat;

/**
 * Defers checkUserBet on the captured fragment until this task runs.
 */
final class FragmentTaskD implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentTaskD(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskD(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskD(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.checkUserBet();
    }
}
