/*
 * Runnable that stores a presenter and an int when created and, when run, calls the presenter's
 * onStreamStatusChanged with that stored int, so a delayed run still delivers the creation-time
 * value.
 */
package com.seldaren.kratos.presenter;

final class LivePresenterPositionTask implements Runnable {
    private final LiveActivityPresenter presenter;
    private final int position;

    private LivePresenterPositionTask(LiveActivityPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Runnable create(LiveActivityPresenter presenter, int position) {
        return new LivePresenterPositionTask(presenter, position);
    }

    @Override
    public void run() {
        this.presenter.onStreamStatusChanged(this.position);
    }
}
