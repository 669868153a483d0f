package com.seldaren.kratos.game.hundredBull;

/**
 * Runnable that calls flyChipsFromSeat. It holds the fragment strongly until discarded and
 * makes no lifecycle check before calling.
 */
final class DelayedRefreshRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private DelayedRefreshRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.flyChipsFromSeat();
  }

  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new DelayedRefreshRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new DelayedRefreshRunnable(fragment);
  }
}
