package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playCoinFlyBack on the fragment when run. The fragment stays referenced for as long as this
 * task is held.
 */
final class ThreeKingdomsFragmentTaskJ implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private ThreeKingdomsFragmentTaskJ(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new ThreeKingdomsFragmentTaskJ(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playCoinFlyBack();
    }
}
