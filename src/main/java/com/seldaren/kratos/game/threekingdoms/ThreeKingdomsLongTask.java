package com.seldaren.kratos.game.threekingdoms;

/**
 * The long is copied at creation, so showBullResult receives the value from construction time, not
 * from run time.
 */
final class ThreeKingdomsLongTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;
    private final long value;

    private ThreeKingdomsLongTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, long j) {
        this.fragment = liveThreeKingdomsGameFragment;
        this.value = j;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, long j) {
        return new ThreeKingdomsLongTask(liveThreeKingdomsGameFragment, j);
    }

    @Override
    public void run() {
        this.fragment.showBullResult(this.value);
    }
}
