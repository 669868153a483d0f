package com.seldaren.kratos.game.baccarat;

/**
 * Defers startCoinFlyBack on the captured fragment until this task runs.
 */
final class FragmentTaskAB implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentTaskAB(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskAB(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskAB(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.startCoinFlyBack();
    }
}
