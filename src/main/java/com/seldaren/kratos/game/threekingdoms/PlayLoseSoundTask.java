/*
 * Lets the three-kingdoms fragment's playLoseSound be scheduled as a Runnable rather than played
 * at once. The fragment is fixed at construction.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playLoseSound on the fragment when run. Each of() call yields a separate instance with
 * identity equality.
 */
final class PlayLoseSoundTask implements Runnable {
    /**
     * This field is not null-checked, so a null only fails with NullPointerException when run is
     * called.
     */
    private final LiveThreeKingdomsGameFragment fragment;

    private PlayLoseSoundTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new PlayLoseSoundTask(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playLoseSound();
    }
}
