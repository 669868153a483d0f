/*
 * Binds a fragment to a position number so that dealPlayerCard receives that same position when
 * run() is invoked; the value is stored as given, with no range check.
 */
package com.seldaren.kratos.game.baccarat;

final class SeatIndexRunnable implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    private final int pos;

    private SeatIndexRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment, int i) {
        this.fragment = liveBaccaratGameFragment;
        this.pos = i;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, int i) {
        return new SeatIndexRunnable(liveBaccaratGameFragment, i);
    }

    @Override
    public void run() {
        this.fragment.dealPlayerCard(this.pos);
    }
}
