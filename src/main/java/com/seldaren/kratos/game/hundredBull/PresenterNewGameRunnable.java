/*
 * Defers the presenter's handleNewGame for one HundredNewGameEvent by capturing both in a
 * Runnable.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.event.HundredNewGameEvent;


final class PresenterNewGameRunnable implements Runnable {
    private final HundredBullRoomPresenter presenter;
    /**
     * Kept by reference, so handleNewGame sees the event's state at run time, not its state at
     * creation.
     */
    private final HundredNewGameEvent event;

    private PresenterNewGameRunnable(HundredBullRoomPresenter presenter, HundredNewGameEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    /**
     * A null event is stored as is and reaches handleNewGame unchanged.
     */
    public static Runnable create(HundredBullRoomPresenter presenter, HundredNewGameEvent event) {
        return new PresenterNewGameRunnable(presenter, event);
    }

    private static Runnable newInstance(HundredBullRoomPresenter presenter, HundredNewGameEvent event) {
        return new PresenterNewGameRunnable(presenter, event);
    }

    @Override
    public void run() {
        this.presenter.handleNewGame(this.event);
    }
}
