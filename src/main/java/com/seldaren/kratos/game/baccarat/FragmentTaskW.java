/*
 * Defers a call to restartRound on the captured fragment, so the call can be posted to a handler
 * or view and run later.
 */
package com.seldaren.kratos.game.baccarat;

final class FragmentTaskW implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentTaskW(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskW(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentTaskW(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Acts on the fragment captured at construction, whatever its state is when the task
        // actually fires.
        this.fragment.restartRound();
    }
}
