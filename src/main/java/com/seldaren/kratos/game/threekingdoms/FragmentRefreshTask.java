/*
 * Runnable that calls the fragment's startCoinFlyToWallet when run, so that step can be queued or
 * delayed instead of called in place.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentRefreshTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentRefreshTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentRefreshTask(fragment);
  }

  @Override
  public void run() {
    fragment.startCoinFlyToWallet();
  }
}
