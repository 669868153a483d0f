package com.seldaren.kratos.view.customview;

import com.a.a.a.b;


/**
 * Uses the same casts as FlappyBirdIntPairFunction but folds the pair with accumulateIntegers
 * instead of mergeIntegers.
 */
final class FlappyBirdIntPairOperator implements b {
  private static final FlappyBirdIntPairOperator INSTANCE = new FlappyBirdIntPairOperator();

  private FlappyBirdIntPairOperator() {
  }

  public static b getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(final Object first, final Object second) {
    return FlappyBirdSeatItemView.accumulateIntegers((java.lang.Integer) first, (java.lang.Integer) second);
  }
}
