/*
 * Deferred hideCoinChange call: create captures the fragment, and each call to run uses that same
 * fragment.
 */
package com.seldaren.kratos.game.versus;

final class FightingFragmentHideCoinChangeRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentHideCoinChangeRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideCoinChange();
    }

    /**
     * The private constructor makes this the only factory.
     */
    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentHideCoinChangeRunnable(fragment);
    }
}
