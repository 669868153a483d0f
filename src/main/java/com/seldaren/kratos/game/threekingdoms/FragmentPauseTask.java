/*
 * Wraps the fragment's playDefeatSound in a Runnable, holding only the fragment reference passed
 * to create so the call can be deferred.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentPauseTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentPauseTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentPauseTask(fragment);
  }

  @Override
  public void run() {
    fragment.playDefeatSound();
  }
}
