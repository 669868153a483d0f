/*
 * Another Runnable that calls the fragment's resetRound, matching FragmentDismissTask,
 * FragmentExitTask and FragmentFinishTask in effect.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentStartTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentStartTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentStartTask(fragment);
  }

  @Override
  public void run() {
    fragment.resetRound();
  }
}
