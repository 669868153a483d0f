/*
 * Defers the three-kingdoms fragment's playVictorySound behind Runnable so the sound can be
 * queued. Only the final fragment reference is kept, and each run makes one call on it.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playVictorySound on the fragment when run. The fragment stays reachable until this task is
 * released.
 */
final class PlayVictorySoundTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private PlayVictorySoundTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    /**
     * Returns a new instance each time, and equality is by identity, so cancelling requires this
     * exact instance.
     */
    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new PlayVictorySoundTask(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playVictorySound();
    }
}
