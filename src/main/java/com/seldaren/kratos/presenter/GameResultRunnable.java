/*
 * Bundles a card game presenter with one game result event into a Runnable, so a caller can run
 * showRoundResultDelayed for that event at a later moment.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.GameResultEvent;

final class GameResultRunnable implements Runnable {
    private final CardGamePresenter presenter;
    private final GameResultEvent event;

    private GameResultRunnable(CardGamePresenter presenter, GameResultEvent gameResultEvent) {
        this.presenter = presenter;
        this.event = gameResultEvent;
    }

    public static Runnable create(CardGamePresenter presenter, GameResultEvent gameResultEvent) {
        return new GameResultRunnable(presenter, gameResultEvent);
    }

    @Override
    public void run() {
        // The event is fixed at creation; running the Runnable more than once passes the same
        // event each time.
        this.presenter.showRoundResultDelayed(this.event);
    }
}
