/*
 * Pairs a presenter with one HundredNewGameEvent so that handling the event can be deferred to
 * whatever runs the Runnable.
 */
package com.seldaren.kratos.game.tenflight;

import com.seldaren.kratos.event.HundredNewGameEvent;

final class NewGameEventTask implements Runnable {
    private final TenFlightPresenter presenter;
    private final HundredNewGameEvent event;

    private NewGameEventTask(TenFlightPresenter presenter, HundredNewGameEvent event) {
        this.presenter = presenter;
        // The event is captured at create, so the run handles this event even if newer ones have
        // arrived.
        this.event = event;
    }

    public static Runnable create(TenFlightPresenter presenter, HundredNewGameEvent event) {
        return new NewGameEventTask(presenter, event);
    }

    private static Runnable newInstance(TenFlightPresenter presenter, HundredNewGameEvent event) {
        return new NewGameEventTask(presenter, event);
    }

    @Override
    public void run() {
        // Repeated runs pass the same event again.
        this.presenter.handleNewGame(this.event);
    }
}
