/*
 * Captures a fragment and two long values at construction. When run, it passes the two values
 * unchanged, in the same order, to showBankerResult.
 */
package com.seldaren.kratos.game.baccarat;

final class FragmentTimedTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    /**
     * Primitives are copied when the task is built, so later changes at the caller never reach
     * showBankerResult.
     */
    private final long first;
    private final long second;

    private FragmentTimedTask(LiveBaccaratGameFragment liveBaccaratGameFragment, long j, long j2) {
        this.fragment = liveBaccaratGameFragment;
        this.first = j;
        this.second = j2;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment, long j, long j2) {
        return new FragmentTimedTask(liveBaccaratGameFragment, j, j2);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, long j, long j2) {
        return new FragmentTimedTask(liveBaccaratGameFragment, j, j2);
    }

    @Override
    public void run() {
        // first goes in as the first argument and second as the second; swapping them in a call to
        // of changes the result shown.
        this.fragment.showBankerResult(this.first, this.second);
    }
}
