/*
 * Defers a call to clearRoundViews on one captured LiveHundredBullGameFragment until whoever
 * receives this Runnable invokes run.
 */
package com.seldaren.kratos.game.hundredBull;

final class ClearRoundViewsRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private ClearRoundViewsRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.clearRoundViews();
  }

  /**
   * The fragment sits in a final field, so it stays reachable while this runnable is stored or
   * posted.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new ClearRoundViewsRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new ClearRoundViewsRunnable(fragment);
  }
}
