package com.seldaren.kratos.game.threekingdoms;

/**
 * The index is fixed when the task is built, so showPendingSeatGold receives that value even if its
 * source changes later.
 */
final class ThreeKingdomsIndexedTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;
    private final int index;

    private ThreeKingdomsIndexedTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, int i) {
        this.fragment = liveThreeKingdomsGameFragment;
        this.index = i;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, int i) {
        return new ThreeKingdomsIndexedTask(liveThreeKingdomsGameFragment, i);
    }

    @Override
    public void run() {
        this.fragment.showPendingSeatGold(this.index);
    }
}
