package com.seldaren.kratos.game.baccarat;

/**
 * Holds only the fragment; each run calls startCountdown on it, once per run.
 */
final class FragmentUpdateRunnable implements Runnable {
    private final LiveBaccaratGameFragment arg$1;

    private FragmentUpdateRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.arg$1 = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentUpdateRunnable(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.arg$1.startCountdown();
    }
}
