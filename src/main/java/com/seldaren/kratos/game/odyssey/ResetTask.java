/*
 * Runs fragment.onReset() when run, holding a strong reference to the fragment until the task is
 * run or dropped.
 */
package com.seldaren.kratos.game.odyssey;

final class ResetTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private ResetTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new ResetTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.onReset();
    }
}
