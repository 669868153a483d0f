/*
 * Wraps the presenter's allowBet call in a Runnable so it can be posted or scheduled, with the
 * presenter fixed at construction.
 */
package com.seldaren.kratos.game.luckFruit;

final class AllowBetTask implements Runnable {
  private final LuckFruitPresenter presenter;

  private AllowBetTask(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Hands back the task as a plain Runnable, so callers never depend on this class.
   */
  public static Runnable create(LuckFruitPresenter presenter) {
    return new AllowBetTask(presenter);
  }

  private static Runnable createAlternate(LuckFruitPresenter presenter) {
    return new AllowBetTask(presenter);
  }

  @Override
  public void run() {
    presenter.allowBet();
  }
}
