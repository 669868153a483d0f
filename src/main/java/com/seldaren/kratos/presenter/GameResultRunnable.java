package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.GameResultEvent;

/**
 * Defers showRoundResultDelayed for the captured event until run(), so it can be posted or
 * scheduled instead of called directly.
 */
final class GameResultRunnable implements Runnable {
    private final LiveGamePresenter2 presenter;
    private final GameResultEvent event;

    private GameResultRunnable(LiveGamePresenter2 presenter, GameResultEvent gameResultEvent) {
        this.presenter = presenter;
        this.event = gameResultEvent;
    }

    public static Runnable create(LiveGamePresenter2 presenter, GameResultEvent gameResultEvent) {
        return new GameResultRunnable(presenter, gameResultEvent);
    }

    @Override
    public void run() {
        this.presenter.showRoundResultDelayed(this.event);
    }
}
