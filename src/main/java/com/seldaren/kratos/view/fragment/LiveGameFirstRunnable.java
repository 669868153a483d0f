package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreSecondDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment$3.
 */
final class LiveGameFirstRunnable
  implements Runnable
{
  private final LiveGameFragment$3 fragment;

  private LiveGameFirstRunnable(LiveGameFragment$3 inner)
  {
    this.fragment = inner;
  }

  public static Runnable create(LiveGameFragment$3 inner)
  {
    return new LiveGameFirstRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment$3 inner)
  {
    return new LiveGameFirstRunnable(inner);
  }

  @Override
  public void run()
  {
    this.fragment.restoreSecondDice();
  }
}
