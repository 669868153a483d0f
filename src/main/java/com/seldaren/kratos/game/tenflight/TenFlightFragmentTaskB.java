package com.seldaren.kratos.game.tenflight;

/**
 * Calls showBankerPoint on the fragment when run. The fragment stays reachable until this task is
 * released.
 */
final class TenFlightFragmentTaskB implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private TenFlightFragmentTaskB(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        this.fragment = liveTenFlightGameFragment;
    }

    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        return new TenFlightFragmentTaskB(liveTenFlightGameFragment);
    }

    @Override
    public void run() {
        this.fragment.showBankerPoint();
    }
}
