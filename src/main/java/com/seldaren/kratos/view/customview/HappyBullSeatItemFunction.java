/*
 * Stateless singleton Function that applies HappyBullSeatItemView.parseBetValue to each value.
 * apply casts its input to String, so a non-String value throws ClassCastException.
 */
package com.seldaren.kratos.view.customview;

final class HappyBullSeatItemFunction implements com.annimon.stream.function.Function {
  private HappyBullSeatItemFunction() {
  }

  private static final HappyBullSeatItemFunction INSTANCE = new HappyBullSeatItemFunction();

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override public Object apply(Object value) {
    return HappyBullSeatItemView.parseBetValue((String) value);
  }
}
