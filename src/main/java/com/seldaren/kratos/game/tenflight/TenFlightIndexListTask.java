/*
 * Runnable that defers fragment.refreshTableCounts with an index and a list fixed at creation.
 */
package com.seldaren.kratos.game.tenflight;

import java.util.List;

final class TenFlightIndexListTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment, int idx, List viewList) {
        return new TenFlightIndexListTask(fragment, idx, viewList);
    }

    private final LiveTenFlightGameFragment fragment;
    private final int index;
    /**
     * The caller's list reference is kept rather than a copy, so any changes made to it before run
     * are seen by refreshTableCounts.
     */
    private final List list;

    private TenFlightIndexListTask(LiveTenFlightGameFragment fragment, int idx, List list) {
        this.fragment = fragment;
        this.index = idx;
        this.list = list;
    }

    @Override public void run() {
        fragment.refreshTableCounts(index, list);
    }
}
