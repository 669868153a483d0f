/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls
 * resetRoundAndShowTip on it.
 */
package com.seldaren.kratos.game.hundredBull;

final class ResetRoundRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private ResetRoundRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.resetRoundAndShowTip();
  }

  /**
   * Each call returns a new instance; the final field keeps the fragment reachable while the
   * runnable is held.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new ResetRoundRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new ResetRoundRunnable(fragment);
  }
}
