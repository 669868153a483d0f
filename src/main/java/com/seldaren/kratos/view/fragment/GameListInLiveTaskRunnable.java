/*
 * Runnable that calls updateItemWidth on the wrapped GameListInLiveFragment each time it runs.
 * This lets that update be posted and run later, and every run repeats the call.
 */
package com.seldaren.kratos.view.fragment;

final class GameListInLiveTaskRunnable implements Runnable {
  private final GameListInLiveFragment fragment;

  private GameListInLiveTaskRunnable(GameListInLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(GameListInLiveFragment fragment) {
    return new GameListInLiveTaskRunnable(fragment);
  }

  private static Runnable createCopy(GameListInLiveFragment fragment) {
    return new GameListInLiveTaskRunnable(fragment);
  }

  @Override
  public void run() {
    // Runs on whichever thread executes the Runnable.
    this.fragment.updateItemWidth();
  }
}
