/*
 * Runnable that calls the fragment's resetRound. FragmentExitTask, FragmentFinishTask and
 * FragmentStartTask make the same call, so any of them has the same effect as this one.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentDismissTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentDismissTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentDismissTask(fragment);
  }

  @Override
  public void run() {
    fragment.resetRound();
  }
}
