/*
 * Does exactly what ResetRoundRunnable does: running it calls resetRoundAndShowTip on the one
 * fragment it captured.
 */
package com.seldaren.kratos.game.hundredBull;

final class ResetRoundRunnable3 implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private ResetRoundRunnable3(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.resetRoundAndShowTip();
  }

  /**
   * Returns a new instance each time, holding the given fragment in a final field until the
   * runnable is dropped.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new ResetRoundRunnable3(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new ResetRoundRunnable3(fragment);
  }
}
