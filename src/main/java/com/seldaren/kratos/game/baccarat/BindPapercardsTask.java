/*
 * Wraps the fragment's bindPapercards call in a Runnable so it can be posted or scheduled; it
 * holds only the fragment reference and passes no arguments.
 */
package com.seldaren.kratos.game.baccarat;

final class BindPapercardsTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private BindPapercardsTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new BindPapercardsTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.bindPapercards();
    }
}
