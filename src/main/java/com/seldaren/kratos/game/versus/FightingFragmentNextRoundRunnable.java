/*
 * Deferred requestNextRound call on the fragment that create captures, not one looked up at run
 * time.
 */
package com.seldaren.kratos.game.versus;

final class FightingFragmentNextRoundRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentNextRoundRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestNextRound();
    }

    /**
     * The private constructor makes this the only factory.
     */
    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentNextRoundRunnable(fragment);
    }
}
