/*
 * Wraps the presenter's allowBetAfterDelay call in a Runnable so it can be posted to a handler or
 * scheduled, with the presenter fixed at construction.
 */
package com.seldaren.kratos.game.luckFruit;

final class AllowBetAfterDelayTask implements Runnable {
  private final LuckFruitPresenter presenter;

  private AllowBetAfterDelayTask(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Hands back the task as a plain Runnable, so callers never depend on this class.
   */
  public static Runnable create(LuckFruitPresenter presenter) {
    return new AllowBetAfterDelayTask(presenter);
  }

  private static Runnable createAlternate(LuckFruitPresenter presenter) {
    return new AllowBetAfterDelayTask(presenter);
  }

  @Override
  public void run() {
    presenter.allowBetAfterDelay();
  }
}
