package com.seldaren.kratos.game.threekingdoms;

/**
 * Runnable that calls showCardsFromInfo on the captured fragment.
 */
final class FragmentLoadTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentLoadTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentLoadTask(fragment);
  }

  @Override
  public void run() {
    fragment.showCardsFromInfo();
  }
}
