package com.seldaren.kratos.game.baccarat;

/**
 * Defers showSettlement on the captured fragment until this task runs.
 */
final class FragmentTaskB implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentTaskB(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskB(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskB(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.showSettlement();
    }
}
