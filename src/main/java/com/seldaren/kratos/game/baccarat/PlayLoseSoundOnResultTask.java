/*
 * Defers one playLoseSoundOnResult call on a baccarat fragment behind the Runnable interface, so
 * the lose sound can be scheduled rather than played at once. Each of call builds a separate task
 * bound to the fragment it is given.
 */
package com.seldaren.kratos.game.baccarat;

/**
 * Defers playLoseSoundOnResult on the captured fragment until this task runs.
 */
final class PlayLoseSoundOnResultTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private PlayLoseSoundOnResultTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * No null check is made; a null fragment only throws when run executes.
     */
    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayLoseSoundOnResultTask(liveBaccaratGameFragment);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayLoseSoundOnResultTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        // Keeps the fragment reachable until the task has run or is dropped.
        this.fragment.playLoseSoundOnResult();
    }
}
