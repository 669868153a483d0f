/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls its
 * playLoseSoundOnStop method.
 */
package com.seldaren.kratos.game.hundredBull;

final class PlayLoseSoundRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private PlayLoseSoundRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.playLoseSoundOnStop();
  }

  /**
   * Each call returns a new instance; the final field keeps the fragment reachable until the
   * runnable is dropped.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new PlayLoseSoundRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new PlayLoseSoundRunnable(fragment);
  }
}
