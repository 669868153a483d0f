/*
 * Holds one LiveGameFragment and turns its restoreThirdDice call into a task that can be handed to
 * code that runs it later.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreThirdDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment.
 */
final class LiveGameRestoreThirdDiceRunnable
  implements Runnable
{
  private final LiveGameFragment fragment;

  private LiveGameRestoreThirdDiceRunnable(LiveGameFragment inner)
  {
    this.fragment = inner;
  }

  /**
   * A new task per call; the private newInstance does the same.
   */
  public static Runnable create(LiveGameFragment inner)
  {
    return new LiveGameRestoreThirdDiceRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment inner)
  {
    return new LiveGameRestoreThirdDiceRunnable(inner);
  }

  @Override
  public void run()
  {
    // Stateless apart from the fragment; each run makes one call.
    this.fragment.restoreThirdDice();
  }
}
