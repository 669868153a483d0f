package com.seldaren.kratos.game.baccarat;

/**
 * Captures the fragment and an int at creation; each run passes that same int to dealPlayerCard.
 */
final class SeatIndexRunnable implements Runnable {
    private final LiveBaccaratGameFragment arg$1;
    private final int arg$2;

    private SeatIndexRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment, int i) {
        this.arg$1 = liveBaccaratGameFragment;
        this.arg$2 = i;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, int i) {
        return new SeatIndexRunnable(liveBaccaratGameFragment, i);
    }

    @Override
    public void run() {
        this.arg$1.dealPlayerCard(this.arg$2);
    }
}
