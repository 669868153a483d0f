package com.seldaren.kratos.presenter;

/**
 * Runs presenter.onResume on whichever thread executes this Runnable; nothing happens until run
 * is called.
 */
final class LivePresenterResumeLiveTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterResumeLiveTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterResumeLiveTask(presenter);
    }

    @Override
    public void run() {
        this.presenter.onResume();
    }
}
