/*
 * Defers the ten-flight fragment's revealTianCards so the reveal can be posted and run later. Only
 * the fragment is stored, and each run makes the same single call on it.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Runnable that reveals the tian cards, one of four reveal tasks (banker, tian, di, ren).
 */
final class RevealTianCardsTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private RevealTianCardsTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new instance on every call. A null fragment is accepted and only throws when run
     * executes.
     */
    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new RevealTianCardsTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new RevealTianCardsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.revealTianCards();
    }
}
