package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls settleRound on the fragment when run. Each of() call returns a new, distinct
 * instance.
 */
final class ThreeKingdomsFragmentTaskD implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private ThreeKingdomsFragmentTaskD(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new ThreeKingdomsFragmentTaskD(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.settleRound();
    }
}
