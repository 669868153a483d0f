/*
 * Wraps the presenter's allowBetAfterSettle call in a Runnable so it can be posted or scheduled,
 * with the presenter fixed at construction.
 */
package com.seldaren.kratos.game.luckFruit;

final class AllowBetAfterSettleTask implements Runnable {
  private final LuckFruitPresenter presenter;

  private AllowBetAfterSettleTask(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Hands back the task as a plain Runnable, so callers never depend on this class.
   */
  public static Runnable create(LuckFruitPresenter presenter) {
    return new AllowBetAfterSettleTask(presenter);
  }

  private static Runnable createAlternate(LuckFruitPresenter presenter) {
    return new AllowBetAfterSettleTask(presenter);
  }

  @Override
  public void run() {
    presenter.allowBetAfterSettle();
  }
}
