package com.seldaren.kratos.view.customview;

import com.a.a.a.b;


/**
 * Combines two Integers through mergeIntegers. Both arguments are cast, so a non-Integer in either
 * position throws.
 */
final class FlappyBirdIntPairFunction implements b {
  private static final FlappyBirdIntPairFunction INSTANCE = new FlappyBirdIntPairFunction();

  private FlappyBirdIntPairFunction() {
  }

  public static b getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(final Object first, final Object second) {
    return FlappyBirdSeatItemView.mergeIntegers((java.lang.Integer) first, (java.lang.Integer) second);
  }
}
