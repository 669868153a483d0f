/*
 * Wraps LiveActivityPresenter.preCreateRoom as a Runnable so that it can be posted or scheduled.
 */
package com.seldaren.kratos.presenter;

/**
 * Runs presenter.preCreateRoom on whichever thread executes this Runnable; nothing is done at
 * construction.
 */
final class LivePresenterPreCreateRoomTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterPreCreateRoomTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterPreCreateRoomTask(presenter);
    }

    @Override
    public void run() {
        // Each run calls preCreateRoom again, so the task may be run any number of times.
        this.presenter.preCreateRoom();
    }
}
