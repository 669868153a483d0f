package com.seldaren.kratos.game.tenflight;

/**
 * Runnable whose run calls startCoinFly(false) on the captured fragment. Each run starts the coin
 * flight again.
 */
final class FragmentRefreshTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentRefreshTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentRefreshTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentRefreshTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startCoinFly(false);
    }
}
