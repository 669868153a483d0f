/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls
 * startBetCountdown on it.
 */
package com.seldaren.kratos.game.hundredBull;

final class StartBetCountdownRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private StartBetCountdownRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.startBetCountdown();
  }

  /**
   * Each call returns a fresh instance; the fragment stays reachable through the final field until
   * the runnable is dropped.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new StartBetCountdownRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new StartBetCountdownRunnable(fragment);
  }
}
