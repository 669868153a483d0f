package com.seldaren.kratos.game.odyssey;

final class OdysseyFragmentLongRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  /**
   * A copied primitive, so the value passed to create() reaches showWinLoss, not the time
   * at which run() executes.
   */
  private final long timestamp;
  private OdysseyFragmentLongRunnable(LiveOdysseyGameFragment fragment, long timestamp) {
    this.fragment = fragment;
    this.timestamp = timestamp;
}

  public static Runnable create(LiveOdysseyGameFragment fragment, long timestamp) {
    return new OdysseyFragmentLongRunnable(fragment, timestamp);
}

  @Override
  public void run() {
    fragment.showWinLoss(timestamp);
}
}
