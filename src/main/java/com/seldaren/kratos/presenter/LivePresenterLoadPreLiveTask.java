package com.seldaren.kratos.presenter;

/**
 * Runs presenter.preCreateRoom on whichever thread executes this Runnable; nothing is done at
 * construction.
 */
final class LivePresenterLoadPreLiveTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterLoadPreLiveTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterLoadPreLiveTask(presenter);
    }

    @Override
    public void run() {
        this.presenter.preCreateRoom();
    }
}
