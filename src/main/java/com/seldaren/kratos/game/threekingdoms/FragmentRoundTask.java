/*
 * Runnable that calls the fragment's refreshBankerCards, so that refresh can be handed off and run
 * later instead of being called directly.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentRoundTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentRoundTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentRoundTask(fragment);
  }

  @Override
  public void run() {
    fragment.refreshBankerCards();
  }
}
