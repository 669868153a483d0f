package com.seldaren.kratos.game.threekingdoms;

import java.util.List;

/**
 * The index is fixed at creation. The list is shared by reference, so later changes to it reach
 * updateSeatCoins.
 */
final class ThreeKingdomsIndexedListTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;
    private final int index;
    private final List list;

    private ThreeKingdomsIndexedListTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, int i, List list) {
        this.fragment = liveThreeKingdomsGameFragment;
        this.index = i;
        this.list = list;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, int i, List list) {
        return new ThreeKingdomsIndexedListTask(liveThreeKingdomsGameFragment, i, list);
    }

    @Override
    public void run() {
        this.fragment.updateSeatCoins(this.index, this.list);
    }
}
