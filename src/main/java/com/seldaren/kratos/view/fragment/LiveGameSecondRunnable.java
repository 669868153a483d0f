package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreThirdDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment$4.
 */
final class LiveGameSecondRunnable
  implements Runnable
{
  private final LiveGameFragment$4 fragment;

  private LiveGameSecondRunnable(LiveGameFragment$4 inner)
  {
    this.fragment = inner;
  }

  public static Runnable create(LiveGameFragment$4 inner)
  {
    return new LiveGameSecondRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment$4 inner)
  {
    return new LiveGameSecondRunnable(inner);
  }

  @Override
  public void run()
  {
    this.fragment.restoreThirdDice();
  }
}
