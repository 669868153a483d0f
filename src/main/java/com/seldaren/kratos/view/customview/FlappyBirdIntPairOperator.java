/*
 * A stateless shared BiFunction that combines two Integers through
 * FlappyBirdSeatItemView.accumulateIntegers and returns what it gives back.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.function.BiFunction;


final class FlappyBirdIntPairOperator implements BiFunction {
  private static final FlappyBirdIntPairOperator INSTANCE = new FlappyBirdIntPairOperator();

  private FlappyBirdIntPairOperator() {
  }

  public static BiFunction getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object first, final Object second) {
    // A non-Integer argument fails the cast with ClassCastException.
    return FlappyBirdSeatItemView.accumulateIntegers((java.lang.Integer) first, (java.lang.Integer) second);
  }
}
