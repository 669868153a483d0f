package com.seldaren.kratos.game.versus;

/**
 * Calls showOpenCard, when run, on the fragment it was created with.
 */
final class FightingFragmentPointPhaseRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentPointPhaseRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showOpenCard();
    }

    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentPointPhaseRunnable(fragment);
    }
}
