package com.seldaren.kratos.view.fragment;

/**
 * Wraps a single restoreThirdDice call as a Runnable. Each run repeats the call on the same
 * LiveGameFragment.
 */
final class LiveGameSecondRunnable
  implements Runnable
{
  private final LiveGameFragment fragment;

  private LiveGameSecondRunnable(LiveGameFragment inner)
  {
    this.fragment = inner;
  }

  public static Runnable create(LiveGameFragment inner)
  {
    return new LiveGameSecondRunnable(inner);
  }

  private static Runnable newInstance(LiveGameFragment inner)
  {
    return new LiveGameSecondRunnable(inner);
  }

  @Override
  public void run()
  {
    this.fragment.restoreThirdDice();
  }
}
