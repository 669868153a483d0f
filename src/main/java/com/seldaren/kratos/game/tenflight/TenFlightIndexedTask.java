package com.seldaren.kratos.game.tenflight;

/**
 * Fixes the index when the task is built, so showAreaResultIfWon gets that value, not one read when
 * the task runs.
 */
final class TenFlightIndexedTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;
    private final int index;

    private TenFlightIndexedTask(LiveTenFlightGameFragment liveTenFlightGameFragment, int i) {
        this.fragment = liveTenFlightGameFragment;
        this.index = i;
    }

    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment, int i) {
        return new TenFlightIndexedTask(liveTenFlightGameFragment, i);
    }

    @Override
    public void run() {
        this.fragment.showAreaResultIfWon(this.index);
    }
}
