/*
 * Runnable that calls resetRound on the fragment it was created with. That fragment is fixed by
 * create and cannot change afterwards, because the field is final.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentFinishTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentFinishTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentFinishTask(fragment);
  }

  @Override
  public void run() {
    fragment.resetRound();
  }
}
