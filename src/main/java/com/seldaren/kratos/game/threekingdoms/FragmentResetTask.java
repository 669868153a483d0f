/*
 * Wraps the fragment's playWinSound in a Runnable created through the static factory, holding only
 * the fragment reference until the task is run.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentResetTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentResetTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentResetTask(fragment);
  }

  @Override
  public void run() {
    fragment.playWinSound();
  }
}
