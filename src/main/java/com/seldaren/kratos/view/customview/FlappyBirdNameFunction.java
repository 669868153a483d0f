/*
 * A stateless shared Function that maps a String through FlappyBirdSeatItemView.formatName.
 */
package com.seldaren.kratos.view.customview;


final class FlappyBirdNameFunction implements com.annimon.stream.function.Function {
  private static final FlappyBirdNameFunction INSTANCE = new FlappyBirdNameFunction();

  private FlappyBirdNameFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    // Input that is not a String throws ClassCastException; null passes the cast.
    return FlappyBirdSeatItemView.formatName((java.lang.String) input);
  }
}
