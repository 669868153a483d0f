package com.seldaren.kratos.presenter;

final class LivePresenterReplayTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterReplayTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterReplayTask(presenter);
    }

    @Override
    public void run() {
        // Replay performs the same restartPlayer as the restart and retry tasks.
        this.presenter.restartPlayer();
    }
}
