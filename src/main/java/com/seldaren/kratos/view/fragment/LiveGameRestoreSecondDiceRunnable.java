/*
 * Holds one LiveGameFragment and turns its restoreSecondDice call into a task that can be passed
 * to code that runs it later.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreSecondDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment.
 */
final class LiveGameRestoreSecondDiceRunnable
  implements Runnable
{
  private final LiveGameFragment fragment;

  private LiveGameRestoreSecondDiceRunnable(LiveGameFragment inner)
  {
    this.fragment = inner;
  }

  /**
   * Each call makes a new task; the private newInstance builds the same.
   */
  public static Runnable create(LiveGameFragment inner)
  {
    return new LiveGameRestoreSecondDiceRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment inner)
  {
    return new LiveGameRestoreSecondDiceRunnable(inner);
  }

  @Override
  public void run()
  {
    // No state is kept here; every run is one call on the captured fragment.
    this.fragment.restoreSecondDice();
  }
}
