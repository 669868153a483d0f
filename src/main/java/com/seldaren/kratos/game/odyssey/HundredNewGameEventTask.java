/*
 * Defers handing a new-game event to the presenter. The event is captured at construction and
 * passed to presenter.handleNewGame only when the Runnable runs, on whichever thread or queue runs
 * it.
 */
package com.seldaren.kratos.game.odyssey;

import com.seldaren.kratos.event.HundredNewGameEvent;

final class HundredNewGameEventTask implements Runnable {
    private final OdysseyPresenter presenter;
    private final HundredNewGameEvent event;

    private HundredNewGameEventTask(final OdysseyPresenter presenter, final HundredNewGameEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static Runnable of(final OdysseyPresenter presenter, final HundredNewGameEvent event) {
        return new HundredNewGameEventTask(presenter, event);
    }

    @Override
    public void run() {
        this.presenter.handleNewGame(this.event);
    }
}
