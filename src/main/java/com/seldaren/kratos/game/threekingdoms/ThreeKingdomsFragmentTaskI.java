package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playLoseSound on the fragment when run. Each of() call yields a separate instance with
 * identity equality.
 */
final class ThreeKingdomsFragmentTaskI implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private ThreeKingdomsFragmentTaskI(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new ThreeKingdomsFragmentTaskI(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playLoseSound();
    }
}
