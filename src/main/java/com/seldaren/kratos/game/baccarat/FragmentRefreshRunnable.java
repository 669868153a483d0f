/*
 * Defers a call to the fragment's showBankerCards until run() is invoked; the private constructor
 * leaves the factory as the only way to build one, and it returns a new instance each time.
 */
package com.seldaren.kratos.game.baccarat;

final class FragmentRefreshRunnable implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private FragmentRefreshRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentRefreshRunnable(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.showBankerCards();
    }
}
