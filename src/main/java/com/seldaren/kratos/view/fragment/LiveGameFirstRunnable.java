package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreSecondDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment.
 */
final class LiveGameFirstRunnable
  implements Runnable
{
  private final LiveGameFragment fragment;

  private LiveGameFirstRunnable(LiveGameFragment inner)
  {
    this.fragment = inner;
  }

  public static Runnable create(LiveGameFragment inner)
  {
    return new LiveGameFirstRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment inner)
  {
    return new LiveGameFirstRunnable(inner);
  }

  @Override
  public void run()
  {
    this.fragment.restoreSecondDice();
  }
}
