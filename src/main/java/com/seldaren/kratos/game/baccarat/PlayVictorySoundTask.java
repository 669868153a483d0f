/*
 * Wraps the fragment's playVictorySound call in a Runnable so it can be posted or scheduled; it
 * holds only the fragment reference and passes no arguments.
 */
package com.seldaren.kratos.game.baccarat;

final class PlayVictorySoundTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private PlayVictorySoundTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new PlayVictorySoundTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.playVictorySound();
    }
}
