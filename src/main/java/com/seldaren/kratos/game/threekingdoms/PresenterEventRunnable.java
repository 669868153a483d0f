/*
 * Holds a presenter and a HundredNewGameEvent and, when run, hands that event to
 * presenter.handleNewGame. This lets the handling of a new-game event be deferred to whichever
 * thread or queue runs the Runnable, using the event object captured at creation.
 */
package com.seldaren.kratos.game.threekingdoms;

import com.seldaren.kratos.event.HundredNewGameEvent;

final class PresenterEventRunnable implements Runnable {
  private final ThreeKingdomsPresenter presenter;
  private final HundredNewGameEvent event;

  private PresenterEventRunnable(ThreeKingdomsPresenter presenter, HundredNewGameEvent event) {
    this.presenter = presenter;
    this.event = event;
  }

  public static Runnable create(ThreeKingdomsPresenter presenter, HundredNewGameEvent event) {
    return new PresenterEventRunnable(presenter, event);
  }

  @Override
  public void run() {
    presenter.handleNewGame(event);
  }
}
