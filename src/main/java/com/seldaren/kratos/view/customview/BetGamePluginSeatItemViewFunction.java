/*
 * Stateless shared mapping function that turns a String into the result of
 * BetGamePluginSeatItemView.getAmount for stream map calls.
 */
package com.seldaren.kratos.view.customview;

final class BetGamePluginSeatItemViewFunction implements com.annimon.stream.function.Function {
  private static final BetGamePluginSeatItemViewFunction INSTANCE = new BetGamePluginSeatItemViewFunction();

  private BetGamePluginSeatItemViewFunction() {
  }

  public static com.annimon.stream.function.Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    // Input must be a String or null, otherwise the cast throws ClassCastException.
    return BetGamePluginSeatItemView.getAmount((String) input);
  }
}
