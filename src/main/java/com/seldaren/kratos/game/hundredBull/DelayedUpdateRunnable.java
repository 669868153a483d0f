package com.seldaren.kratos.game.hundredBull;

/**
 * Runnable that calls playVictorySoundOnStart. It holds the fragment strongly until discarded and
 * makes no lifecycle check before calling.
 */
final class DelayedUpdateRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private DelayedUpdateRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.playVictorySoundOnStart();
  }

  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new DelayedUpdateRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new DelayedUpdateRunnable(fragment);
  }
}
