/*
 * Runnable that defers fragment.restoreTableBets for a list captured at creation.
 */
package com.seldaren.kratos.game.tenflight;

import java.util.List;

final class TenFlightListTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment, List viewList) {
        return new TenFlightListTask(fragment, viewList);
    }

    private final LiveTenFlightGameFragment fragment;
    /**
     * The caller's list object is kept, not copied, so any changes made to it before run are still
     * seen.
     */
    private final List list;

    private TenFlightListTask(LiveTenFlightGameFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override public void run() {
        fragment.restoreTableBets(list);
    }
}
