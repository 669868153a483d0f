/*
 * Captures a fragment and one Card so the banker deal for that card can be posted and run later.
 * With one task per card, scheduling several of them calls dealToBanker in the order the tasks
 * run.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Runs dealToBanker later for one card. The Card reference is stored, not copied, so
 * dealToBanker sees any change made to that object before run.
 */
final class DealToBankerRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private final Card arg;

  private DealToBankerRunnable(LiveHundredBullGameFragment fragment, Card arg) {
    this.fragment = fragment;
    this.arg = arg;
  }

  @Override
  public void run() {
    fragment.dealToBanker(arg);
  }

  /**
   * The card is not checked here, so a null Card is passed on to dealToBanker unchanged.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToBankerRunnable(fragment, arg);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToBankerRunnable(fragment, arg);
  }
}
