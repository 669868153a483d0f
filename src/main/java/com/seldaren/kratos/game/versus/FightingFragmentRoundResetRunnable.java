package com.seldaren.kratos.game.versus;

/**
 * Deferred prepareRound call; the fragment is captured at creation, not looked up at run time.
 */
final class FightingFragmentRoundResetRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentRoundResetRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prepareRound();
    }

    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentRoundResetRunnable(fragment);
    }
}
