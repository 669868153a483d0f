/*
 * Packages the ten-flight fragment's showLastCards as a Runnable so the last cards can be shown at
 * a later point. Only the final fragment reference is kept.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Calls showLastCards on the fragment when run. The fragment stays referenced for as long as
 * this task is held.
 */
final class ShowLastCardsTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private ShowLastCardsTask(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        this.fragment = liveTenFlightGameFragment;
    }

    /**
     * Each call returns a separate task. The fragment is not null-checked, so a null only fails
     * when run is invoked.
     */
    public static Runnable of(LiveTenFlightGameFragment liveTenFlightGameFragment) {
        return new ShowLastCardsTask(liveTenFlightGameFragment);
    }

    @Override
    public void run() {
        this.fragment.showLastCards();
    }
}
