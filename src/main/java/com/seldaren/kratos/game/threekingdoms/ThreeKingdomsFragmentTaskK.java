package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playVictorySound on the fragment when run. The fragment stays reachable until this task is
 * released.
 */
final class ThreeKingdomsFragmentTaskK implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private ThreeKingdomsFragmentTaskK(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new ThreeKingdomsFragmentTaskK(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playVictorySound();
    }
}
