/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls
 * showBankerPoint on it.
 */
package com.seldaren.kratos.game.hundredBull;

final class ShowBankerPointRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private ShowBankerPointRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showBankerPoint();
  }

  /**
   * Each call returns a new instance; the final field keeps the fragment reachable while the
   * runnable is stored or queued.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new ShowBankerPointRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new ShowBankerPointRunnable(fragment);
  }
}
