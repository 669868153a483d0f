/*
 * Packages a call to the fragment's refreshChipSelection as a Runnable, so the call runs later on
 * whatever thread or queue receives the task.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentDelayTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentDelayTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentDelayTask(fragment);
  }

  @Override
  public void run() {
    fragment.refreshChipSelection();
  }
}
