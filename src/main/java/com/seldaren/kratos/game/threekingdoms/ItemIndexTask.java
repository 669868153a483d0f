/*
 * Captures a fragment and an int index at creation. When run, it passes that same index to
 * showSeatResultDelayed, so a deferred call uses the value it was created with.
 */
package com.seldaren.kratos.game.threekingdoms;

final class ItemIndexTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private final int index;

  private ItemIndexTask(LiveThreeKingdomsGameFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment, int index) {
    return new ItemIndexTask(fragment, index);
  }

  @Override
  public void run() {
    fragment.showSeatResultDelayed(index);
  }
}
