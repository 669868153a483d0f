/*
 * Defers fragment.startCountdown() until the Runnable runs, keeping a strong reference to the
 * fragment meanwhile. Instances come only from of().
 */
package com.seldaren.kratos.game.odyssey;

final class StartCountdownTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private StartCountdownTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new StartCountdownTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.startCountdown();
    }
}
