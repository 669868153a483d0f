/*
 * Defers playLoseSoundA: create() captures a fragment, and each run() calls playLoseSoundA on that
 * same fragment.
 */
package com.seldaren.kratos.game.odyssey;

final class OdysseyFragmentActionRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private OdysseyFragmentActionRunnable(LiveOdysseyGameFragment fragment) {
    this.fragment = fragment;
}

  public static Runnable create(LiveOdysseyGameFragment fragment) {
    return new OdysseyFragmentActionRunnable(fragment);
}

  @Override
  public void run() {
    fragment.playLoseSoundA();
}
}
