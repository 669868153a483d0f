/*
 * Defers the fragment's refreshChipSelection call behind a Runnable so it can be posted or
 * scheduled; it holds only the fragment reference and passes no arguments.
 */
package com.seldaren.kratos.game.baccarat;

final class RefreshChipSelectionTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;

    private RefreshChipSelectionTask(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new RefreshChipSelectionTask(liveBaccaratGameFragment);
    }

    @Override
    public void run() {
        this.fragment.refreshChipSelection();
    }
}
