/*
 * Holds a fragment and a single Card so dealToRen for that card can be queued and run later. The
 * two references are set once and never change, so each run deals the same card object.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Runs dealToRen later for one card. The Card reference is stored, not copied, so
 * dealToRen sees any change made to it before run.
 */
final class DealToRenRunnable implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private final Card arg;

  private DealToRenRunnable(LiveHundredBullGameFragment fragment, Card arg) {
    this.fragment = fragment;
    this.arg = arg;
  }

  @Override
  public void run() {
    fragment.dealToRen(arg);
  }

  /**
   * Builds a new task per call; the card is not validated, so a null reaches dealToRen unchanged.
   */
  public static Runnable create(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToRenRunnable(fragment, arg);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, Card arg) {
    return new DealToRenRunnable(fragment, arg);
  }
}
