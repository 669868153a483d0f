/*
 * Defers the fragment's showBankerPoint behind a Runnable built by create, keeping the fragment
 * reference until the task runs.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentStatusTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentStatusTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentStatusTask(fragment);
  }

  @Override
  public void run() {
    fragment.showBankerPoint();
  }
}
