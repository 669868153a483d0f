package com.seldaren.kratos.presenter;

final class LivePresenterRestartPlaybackTask implements Runnable {
    private final LiveActivityPresenter presenter;

    private LivePresenterRestartPlaybackTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveActivityPresenter presenter) {
        return new LivePresenterRestartPlaybackTask(presenter);
    }

    @Override
    public void run() {
        // Restart, retry and replay tasks all call restartPlayer, so they behave identically
        // when run.
        this.presenter.restartPlayer();
    }
}
