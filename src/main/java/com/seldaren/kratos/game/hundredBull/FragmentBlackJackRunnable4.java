package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Runs applyCard4 later for one card. The Card reference is stored, not copied, so applyCard4 sees
 * any change made to it before run.
 */
final class FragmentBlackJackRunnable4 implements Runnable {
  private final LiveHundredBullGameFragment fragment;

  private final Card arg;

  private FragmentBlackJackRunnable4(LiveHundredBullGameFragment fragment, Card arg) {
    this.fragment = fragment;
    this.arg = arg;
  }

  @Override
  public void run() {
    fragment.dealToRen(arg);
  }

  public static Runnable create(LiveHundredBullGameFragment fragment, Card arg) {
    return new FragmentBlackJackRunnable4(fragment, arg);
  }

  private static Runnable createInternal(LiveHundredBullGameFragment fragment, Card arg) {
    return new FragmentBlackJackRunnable4(fragment, arg);
  }
}
