/*
 * Wraps dealToTian for one Card in a Runnable so the deal can be scheduled rather than done at
 * once. The fragment and card are final, and every run repeats the same call with the same card
 * object.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Runs dealToTian later for one card. The Card reference is stored, not copied, so
 * dealToTian sees any change made to it before run.
 */
final class DealToTianRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private final Card arg;

  private DealToTianRunnable(LiveHundredBullGameFragment fragment, Card arg) {
    this.fragment = fragment;
    this.arg = arg;
  }

  @Override
  public void run() {
    fragment.dealToTian(arg);
  }

  /**
   * A new instance is returned each call, and a null card is passed through to dealToTian as
   * given.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToTianRunnable(fragment, arg);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToTianRunnable(fragment, arg);
  }
}
