/*
 * Wraps one LiveHundredBullGameFragment so that whoever later invokes run triggers
 * bindPlayerCardViews on that fragment.
 */
package com.seldaren.kratos.game.hundredBull;

final class BindPlayerCardViewsRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private BindPlayerCardViewsRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.bindPlayerCardViews();
  }

  /**
   * Each call builds a new runnable, and the final field keeps the fragment reachable while it is
   * queued.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new BindPlayerCardViewsRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new BindPlayerCardViewsRunnable(fragment);
  }
}
