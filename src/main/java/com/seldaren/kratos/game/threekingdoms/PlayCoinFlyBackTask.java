/*
 * Wraps the three-kingdoms fragment's playCoinFlyBack in a Runnable so the coin animation can be
 * started later. The task stores nothing but the fragment.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls playCoinFlyBack on the fragment when run. The fragment stays referenced for as long as this
 * task is held.
 */
final class PlayCoinFlyBackTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;

    private PlayCoinFlyBackTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    /**
     * Builds a new task each call; a null fragment is accepted and only throws when run executes.
     */
    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new PlayCoinFlyBackTask(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playCoinFlyBack();
    }
}
