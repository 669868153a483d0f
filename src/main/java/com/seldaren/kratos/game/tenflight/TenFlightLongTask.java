package com.seldaren.kratos.game.tenflight;

final class TenFlightLongTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment, long idx) {
        return new TenFlightLongTask(fragment, idx);
    }

    private final LiveTenFlightGameFragment fragment;
    private final long value;


    /**
     * The constructor parameter is named index, but it is stored as value and passed on as a long.
     */
    private TenFlightLongTask(LiveTenFlightGameFragment fragment, long index) {
        this.fragment = fragment;
        this.value = index;
    }

    @Override public void run() {
        fragment.showSelfChange(value);
    }
}
