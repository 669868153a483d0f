/*
 * Lets a scheduler trigger the fragment's playVictorySoundOnResult later through Runnable. The
 * fragment is fixed at construction and the task holds no other state, so running it twice makes
 * the call twice.
 */
package com.seldaren.kratos.game.baccarat;

/**
 * Defers playVictorySoundOnResult on the captured fragment until this task runs.
 */
final class PlayVictorySoundOnResultTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private PlayVictorySoundOnResultTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * Returns a new instance each time, and equality is by identity.
     */
    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayVictorySoundOnResultTask(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayVictorySoundOnResultTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.playVictorySoundOnResult();
    }
}
