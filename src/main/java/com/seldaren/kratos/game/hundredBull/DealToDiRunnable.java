/*
 * Binds the fragment and one Card so dealToDi for that card can run later as a Runnable. One task
 * covers one card, so dealing several cards needs several tasks.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Runs dealToDi later for one card. The Card reference is stored, not copied, so
 * dealToDi sees any change made to it before run.
 */
final class DealToDiRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private final Card arg;

  private DealToDiRunnable(LiveHundredBullGameFragment fragment, Card arg) {
    this.fragment = fragment;
    this.arg = arg;
  }

  @Override
  public void run() {
    fragment.dealToDi(arg);
  }

  /**
   * A null card is accepted and reaches dealToDi as null when run executes.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToDiRunnable(fragment, arg);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToDiRunnable(fragment, arg);
  }
}
