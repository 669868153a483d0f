/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls restoreCards
 * on it.
 */
package com.seldaren.kratos.game.hundredBull;

final class RestoreCardsRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private RestoreCardsRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.restoreCards();
  }

  /**
   * Each call returns a new instance; the final field keeps the fragment reachable while the
   * runnable is stored or queued.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new RestoreCardsRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new RestoreCardsRunnable(fragment);
  }
}
