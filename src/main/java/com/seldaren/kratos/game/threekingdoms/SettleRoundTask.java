/*
 * Packages the three-kingdoms fragment's settleRound as a Runnable so settling the round can be
 * scheduled for later. The fragment is captured once by of.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Calls settleRound on the fragment when run. Each of() call returns a new, distinct
 * instance.
 */
final class SettleRoundTask implements Runnable {
    /**
     * This is a strong reference, so a pending task keeps the fragment reachable until it runs or
     * is dropped.
     */
    private final LiveThreeKingdomsGameFragment fragment;

    private SettleRoundTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new SettleRoundTask(liveThreeKingdomsGameFragment);
    }

    @Override
    public void run() {
        this.fragment.settleRound();
    }
}
