/*
 * Defers playVictorySoundA: create() captures a fragment, and each run() calls playVictorySoundA
 * on that same fragment.
 */
package com.seldaren.kratos.game.odyssey;

final class OdysseyVictorySoundRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private OdysseyVictorySoundRunnable(LiveOdysseyGameFragment fragment) {
    this.fragment = fragment;
}

  public static Runnable create(LiveOdysseyGameFragment fragment) {
    return new OdysseyVictorySoundRunnable(fragment);
}

  @Override
  public void run() {
    fragment.playVictorySoundA();
}
}
