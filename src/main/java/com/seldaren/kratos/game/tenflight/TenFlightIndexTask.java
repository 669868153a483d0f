/*
 * Runnable that defers fragment.showPlayerPoint for one index.
 */
package com.seldaren.kratos.game.tenflight;

final class TenFlightIndexTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment, int idx) {
        return new TenFlightIndexTask(fragment, idx);
    }

    private final LiveTenFlightGameFragment fragment;
    private final int index;


    private TenFlightIndexTask(LiveTenFlightGameFragment fragment, int idx) {
        this.fragment = fragment;
        // The index is copied as a primitive, so later changes in the caller's variable have no
        // effect on this task.
        this.index = idx;
    }

    @Override public void run() {
        fragment.showPlayerPoint(index);
    }
}
