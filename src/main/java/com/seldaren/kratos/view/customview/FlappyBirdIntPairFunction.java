/*
 * A single shared BiFunction that passes its two arguments as Integers to
 * FlappyBirdSeatItemView.mergeIntegers and returns that result.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.function.BiFunction;


final class FlappyBirdIntPairFunction implements BiFunction {
  private static final FlappyBirdIntPairFunction INSTANCE = new FlappyBirdIntPairFunction();

  private FlappyBirdIntPairFunction() {
  }

  public static BiFunction getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object first, final Object second) {
    // Each argument must be an Integer or null; any other type throws ClassCastException.
    return FlappyBirdSeatItemView.mergeIntegers((java.lang.Integer) first, (java.lang.Integer) second);
  }
}
