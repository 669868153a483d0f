/*
 * Runnable that defers fragment.showSelfChange for a long amount fixed at creation.
 */
package com.seldaren.kratos.game.tenflight;

final class TenFlightLongTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment, long changeNum) {
        return new TenFlightLongTask(fragment, changeNum);
    }

    private final LiveTenFlightGameFragment fragment;
    /**
     * The value is stored as a primitive copy, so it keeps the number that was passed to create.
     */
    private final long value;


    private TenFlightLongTask(LiveTenFlightGameFragment fragment, long changeNum) {
        this.fragment = fragment;
        this.value = changeNum;
    }

    @Override public void run() {
        fragment.showSelfChange(value);
    }
}
