package com.seldaren.kratos.game.odyssey;

/**
 * Captures the index by value at creation, so setupSeatLayerForLevel gets that value even if the
 * caller's variable later changes.
 */
final class OdysseyFragmentIntRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private final int index;
  private OdysseyFragmentIntRunnable(LiveOdysseyGameFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
}

  public static Runnable create(LiveOdysseyGameFragment fragment, int index) {
    return new OdysseyFragmentIntRunnable(fragment, index);
}

  @Override
  public void run() {
    fragment.setupSeatLayerForLevel(index);
}
}
