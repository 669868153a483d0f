/*
 * Defers the fragment's resetRound behind a Runnable and keeps a reference to that fragment for as
 * long as the task itself is held.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentExitTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentExitTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentExitTask(fragment);
  }

  @Override
  public void run() {
    fragment.resetRound();
  }
}
