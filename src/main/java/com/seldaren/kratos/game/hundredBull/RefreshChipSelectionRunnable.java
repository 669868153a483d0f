/*
 * Captures one LiveHundredBullGameFragment so that running this Runnable later calls
 * refreshChipSelection on it.
 */
package com.seldaren.kratos.game.hundredBull;

final class RefreshChipSelectionRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private RefreshChipSelectionRunnable(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshChipSelection();
  }

  /**
   * Each call returns a fresh instance; the fragment stays reachable through the final field while
   * the runnable is held or queued.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment) {
    return new RefreshChipSelectionRunnable(fragment);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment) {
    return new RefreshChipSelectionRunnable(fragment);
  }
}
