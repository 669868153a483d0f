package com.seldaren.kratos.view.customview;


/**
 * Same shape as FlappyBirdNameFunction, but it delegates to formatCoins. The input must be a
 * String or null.
 */
final class FlappyBirdValueFunction implements com.annimon.stream.function.Function {
  private static final FlappyBirdValueFunction INSTANCE = new FlappyBirdValueFunction();

  private FlappyBirdValueFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    return FlappyBirdSeatItemView.formatCoins((java.lang.String) input);
  }
}
