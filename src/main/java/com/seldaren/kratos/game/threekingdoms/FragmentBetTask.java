/*
 * Wraps the given fragment so that running the task calls its refreshShuCards, letting that call
 * be posted or scheduled as a plain Runnable.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentBetTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentBetTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentBetTask(fragment);
  }

  @Override
  public void run() {
    fragment.refreshShuCards();
  }
}
