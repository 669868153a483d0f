/*
 * Wraps the given fragment so that running the task calls its startCountdown; create is the only
 * way to build one because the constructor is private.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentClearTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentClearTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentClearTask(fragment);
  }

  @Override
  public void run() {
    fragment.startCountdown();
  }
}
