/*
 * Lets onSettleStep run later for a chosen step index by wrapping the fragment and the index in a
 * Runnable. If tasks with indexes 0, 1 and 2 are posted, the fragment receives those steps in the
 * order the tasks execute.
 */
package com.seldaren.kratos.game.hundredBull;

/**
 * Runs onSettleStep later for one index. The index is fixed at creation, so each step needs its
 * own instance.
 */
final class SettleStepRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  /**
   * No range check is done here; the value goes to onSettleStep exactly as passed to create.
   */
  private final int index;

  private SettleStepRunnable(LiveHundredBullGameFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void run() {
    fragment.onSettleStep(index);
  }

  public static Runnable create(LiveHundredBullGameFragment fragment, int index) {
    return new SettleStepRunnable(fragment, index);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, int index) {
    return new SettleStepRunnable(fragment, index);
  }
}
