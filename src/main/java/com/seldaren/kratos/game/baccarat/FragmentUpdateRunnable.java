/*
 * Delays the fragment's startCountdown until run() is invoked; because the constructor is private,
 * the factory is the only way to build one, and it returns a fresh instance on every call.
 */
package com.seldaren.kratos.game.baccarat;

final class FragmentUpdateRunnable implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentUpdateRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentUpdateRunnable(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.startCountdown();
    }
}
