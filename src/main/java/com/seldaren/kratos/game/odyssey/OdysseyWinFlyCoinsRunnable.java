/*
 * Defers showWinFlyCoins: create() captures a fragment, and each run() calls showWinFlyCoins on
 * that same fragment.
 */
package com.seldaren.kratos.game.odyssey;

final class OdysseyWinFlyCoinsRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private OdysseyWinFlyCoinsRunnable(LiveOdysseyGameFragment fragment) {
    this.fragment = fragment;
}

  public static Runnable create(LiveOdysseyGameFragment fragment) {
    return new OdysseyWinFlyCoinsRunnable(fragment);
}

  @Override
  public void run() {
    fragment.showWinFlyCoins();
}
}
