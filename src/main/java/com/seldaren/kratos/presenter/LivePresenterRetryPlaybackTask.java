package com.seldaren.kratos.presenter;

final class LivePresenterRetryPlaybackTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterRetryPlaybackTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterRetryPlaybackTask(presenter);
    }

    @Override
    public void run() {
        // Same call as the restart and replay tasks; retrying is just another restartPlayer.
        this.presenter.restartPlayer();
    }
}
