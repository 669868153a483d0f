/*
 * Pairs a hundred-bull fragment with a seat index so showSeatWinLoss for that seat can be queued
 * as a Runnable. Scheduling one task per seat lets the win or loss display run seat by seat.
 */
package com.seldaren.kratos.game.hundredBull;


/**
 * Defers showSeatWinLoss for one seat index that is fixed at creation, so every run targets that
 * same seat.
 */
final class SeatWinLossRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * The index is not range-checked here, so any int, including a negative one, reaches
     * showSeatWinLoss as given.
     */
    private final int index;

    private SeatWinLossRunnable(LiveHundredBullGameFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Runnable create(LiveHundredBullGameFragment fragment, int index) {
        return new SeatWinLossRunnable(fragment, index);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment, int index) {
        return new SeatWinLossRunnable(fragment, index);
    }

    @Override
    public void run() {
        this.fragment.showSeatWinLoss(this.index);
    }
}
