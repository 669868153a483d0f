/*
 * Runnable that calls the fragment's setupAnimationListeners, letting that setup be posted for
 * later instead of being called immediately.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentSyncTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentSyncTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentSyncTask(fragment);
  }

  @Override
  public void run() {
    fragment.setupAnimationListeners();
  }
}
