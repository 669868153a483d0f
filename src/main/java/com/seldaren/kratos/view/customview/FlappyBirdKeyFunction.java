/*
 * A stateless shared Function that turns a String into whatever FlappyBirdSeatItemView.parseCode
 * returns.
 */
package com.seldaren.kratos.view.customview;


final class FlappyBirdKeyFunction implements com.annimon.stream.function.Function {
  private static final FlappyBirdKeyFunction INSTANCE = new FlappyBirdKeyFunction();

  private FlappyBirdKeyFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    // Non-String input fails with ClassCastException; null passes the cast unchanged.
    return FlappyBirdSeatItemView.parseCode((java.lang.String) input);
  }
}
