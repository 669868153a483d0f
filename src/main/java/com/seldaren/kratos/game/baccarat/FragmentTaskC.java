package com.seldaren.kratos.game.baccarat;

/**
 * Defers playLoseSoundOnResult on the captured fragment until this task runs.
 */
final class FragmentTaskC implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentTaskC(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskC(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskC(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.playLoseSoundOnResult();
    }
}
