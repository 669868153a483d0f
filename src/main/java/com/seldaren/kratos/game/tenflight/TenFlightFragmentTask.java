package com.seldaren.kratos.game.tenflight;

final class TenFlightFragmentTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new TenFlightFragmentTask(fragment);
    }

    private final LiveTenFlightGameFragment fragment;


    private TenFlightFragmentTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        // Each run calls settle again; nothing here prevents repeated execution.
        fragment.settle();
    }
}
