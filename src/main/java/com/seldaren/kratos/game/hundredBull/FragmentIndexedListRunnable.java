/*
 * Defers the fragment's updateSeatTotals as a Runnable, fixing the index and the list at creation.
 */
package com.seldaren.kratos.game.hundredBull;

import java.util.List;

final class FragmentIndexedListRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    private final int index;
    /**
     * Held by reference, not copied, so changes made to the list before run are seen by
     * updateSeatTotals.
     */
    private final List list;

    private FragmentIndexedListRunnable(LiveHundredBullGameFragment fragment, int index, List list) {
        this.fragment = fragment;
        this.index = index;
        this.list = list;
    }

    public static Runnable create(LiveHundredBullGameFragment fragment, int index, List list) {
        return new FragmentIndexedListRunnable(fragment, index, list);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment, int index, List list) {
        return new FragmentIndexedListRunnable(fragment, index, list);
    }

    @Override
    public void run() {
        // The index is passed through unchanged, with no range check in this class.
        this.fragment.updateSeatTotals(this.index, this.list);
    }
}
