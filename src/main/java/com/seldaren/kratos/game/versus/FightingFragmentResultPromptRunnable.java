/*
 * Deferred showResultPrompt call on the fragment that create captures, not one looked up at run
 * time.
 */
package com.seldaren.kratos.game.versus;

final class FightingFragmentResultPromptRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentResultPromptRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showResultPrompt();
    }

    /**
     * The private constructor makes this the only factory.
     */
    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentResultPromptRunnable(fragment);
    }
}
