/*
 * Defers the fragment's startCoinFlyForward call behind a Runnable so it can be posted or
 * scheduled; it holds only the fragment reference and passes no arguments.
 */
package com.seldaren.kratos.game.baccarat;

final class StartCoinFlyForwardTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private StartCoinFlyForwardTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new StartCoinFlyForwardTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.startCoinFlyForward();
    }
}
