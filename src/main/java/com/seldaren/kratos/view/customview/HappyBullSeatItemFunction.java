package com.seldaren.kratos.view.customview;

final class HappyBullSeatItemFunction implements com.a.a.a.e {
  private HappyBullSeatItemFunction() {
  }

  private static final HappyBullSeatItemFunction INSTANCE = new HappyBullSeatItemFunction();

  public static com.a.a.a.e getInstance() {
    return INSTANCE;
  }

  /**
   * Input must be a String or null; any other type throws ClassCastException.
   */
  @Override public Object apply(Object value) {
    return HappyBullSeatItemView.parseBetValue((String) value);
  }
}
