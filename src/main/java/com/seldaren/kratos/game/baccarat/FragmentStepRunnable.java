/*
 * Holds a fragment so that its clearTableAfterDeal runs only when run() is invoked; the factory,
 * the sole way to build one since the constructor is private, makes a new instance per call.
 */
package com.seldaren.kratos.game.baccarat;

final class FragmentStepRunnable implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentStepRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentStepRunnable(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.clearTableAfterDeal();
    }
}
