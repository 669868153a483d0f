package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.GameResultEvent;

/**
 * Defers finishRoundWithEvent for the captured event until run(), so the round can be finished
 * from a posted task.
 */
final class GameResultNotifier implements Runnable {
    private final LiveGamePresenter2 presenter;
    private final GameResultEvent event;

    private GameResultNotifier(LiveGamePresenter2 presenter, GameResultEvent gameResultEvent) {
        this.presenter = presenter;
        this.event = gameResultEvent;
    }

    public static Runnable create(LiveGamePresenter2 presenter, GameResultEvent gameResultEvent) {
        return new GameResultNotifier(presenter, gameResultEvent);
    }

    @Override
    public void run() {
        this.presenter.finishRoundWithEvent(this.event);
    }
}
