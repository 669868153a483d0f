/*
 * Defers the fragment's showSettleResult as a Runnable that holds two long values fixed at
 * creation.
 */
package com.seldaren.kratos.game.hundredBull;


final class FragmentLongRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * These are primitive copies, so the caller's later changes cannot reach run.
     */
    private final long startTime;
    private final long endTime;

    private FragmentLongRunnable(LiveHundredBullGameFragment fragment, long startTime, long endTime) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static Runnable create(LiveHundredBullGameFragment fragment, long startTime, long endTime) {
        return new FragmentLongRunnable(fragment, startTime,  endTime);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment, long startTime, long endTime) {
        return new FragmentLongRunnable(fragment, startTime, endTime);
    }

    @Override
    public void run() {
        // Both longs share a type, so swapping them at create compiles but reaches
        // showSettleResult reversed.
        this.fragment.showSettleResult(startTime, endTime);
    }
}
