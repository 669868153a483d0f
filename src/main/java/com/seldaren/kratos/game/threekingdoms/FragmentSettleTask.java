/*
 * Runnable that calls the fragment's refreshWuCards, so that refresh can be handed off and run
 * later instead of being called directly.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentSettleTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentSettleTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentSettleTask(fragment);
  }

  @Override
  public void run() {
    fragment.refreshWuCards();
  }
}
