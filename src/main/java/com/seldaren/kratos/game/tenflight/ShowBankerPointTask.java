/*
 * Lets the ten-flight fragment's showBankerPoint be queued as a Runnable instead of called
 * directly. The fragment is set once by of and never changes.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Calls showBankerPoint on the fragment when run. The fragment stays reachable until this task is
 * released.
 */
final class ShowBankerPointTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private ShowBankerPointTask(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        this.fragment = liveTenFlightGameFragment;
    }

    /**
     * Builds a new task each call, and equality is by identity, so cancelling a queued task
     * requires this exact instance.
     */
    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        return new ShowBankerPointTask(liveTenFlightGameFragment);
    }

    @Override
    public void run() {
        this.fragment.showBankerPoint();
    }
}
