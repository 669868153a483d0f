package com.seldaren.kratos.game.threekingdoms;

import java.util.List;

/**
 * Holds the list by reference, so changes made to it before the task runs are seen by
 * onPokerTables.
 */
final class ThreeKingdomsListTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;
    private final List list;

    private ThreeKingdomsListTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, List list) {
        this.fragment = liveThreeKingdomsGameFragment;
        this.list = list;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, List list) {
        return new ThreeKingdomsListTask(liveThreeKingdomsGameFragment, list);
    }

    @Override
    public void run() {
        this.fragment.onPokerTables(this.list);
    }
}
