/*
 * Packages a call to the presenter's dismissWinReward as a Runnable that holds only the presenter
 * reference.
 */
package com.seldaren.kratos.game.hundredBull;


final class PresenterRefreshRunnable implements Runnable {
    private final HundredBullRoomPresenter presenter;

    private PresenterRefreshRunnable(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new runnable per call; a null presenter fails only when run executes.
     */
    public static Runnable create(HundredBullRoomPresenter presenter) {
        return new PresenterRefreshRunnable(presenter);
    }

    private static Runnable newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterRefreshRunnable(presenter);
    }

    @Override
    public void run() {
        this.presenter.dismissWinReward();
    }
}
