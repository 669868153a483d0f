/*
 * Captures a presenter and one new-game event when created, so a later run hands exactly that
 * event to handleNewGame; both fields are final, so the pairing is fixed at creation.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.event.HundredNewGameEvent;

final class NewGameEventTask implements Runnable {
    private final BaccaratPresenter presenter;
    private final HundredNewGameEvent event;

    private NewGameEventTask(BaccaratPresenter baccaratPresenter, HundredNewGameEvent hundredNewGameEvent) {
        this.presenter = baccaratPresenter;
        this.event = hundredNewGameEvent;
    }

    public static Runnable create(BaccaratPresenter baccaratPresenter, HundredNewGameEvent hundredNewGameEvent) {
        return new NewGameEventTask(baccaratPresenter, hundredNewGameEvent);
    }

    @Override
    public void run() {
        this.presenter.handleNewGame(this.event);
    }
}
