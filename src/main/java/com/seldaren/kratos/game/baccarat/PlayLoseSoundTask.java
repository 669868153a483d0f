/*
 * Wraps the fragment's playLoseSound call in a Runnable so it can be posted or scheduled; it holds
 * only the fragment reference and passes no arguments.
 */
package com.seldaren.kratos.game.baccarat;

final class PlayLoseSoundTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private PlayLoseSoundTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayLoseSoundTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playLoseSound();
    }
}
