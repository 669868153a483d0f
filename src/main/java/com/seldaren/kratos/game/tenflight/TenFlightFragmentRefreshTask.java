/*
 * Runnable that calls playLoseSound on the captured fragment each time it runs, and keeps that
 * fragment referenced until the task is dropped.
 */
package com.seldaren.kratos.game.tenflight;

final class TenFlightFragmentRefreshTask implements Runnable {

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new TenFlightFragmentRefreshTask(fragment);
    }

    private final LiveTenFlightGameFragment fragment;


    private TenFlightFragmentRefreshTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.playLoseSound();
    }
}
