package com.seldaren.kratos.game.baccarat;

/**
 * Holds only the fragment; each run calls clearTableAfterDeal, so running it twice clears twice.
 */
final class FragmentStepRunnable implements Runnable {
    private final LiveBaccaratGameFragment arg$1;

    private FragmentStepRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.arg$1 = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentStepRunnable(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.arg$1.clearTableAfterDeal();
    }
}
