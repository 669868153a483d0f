package com.seldaren.kratos.view.customview;


/**
 * Stateless, so one shared instance serves all callers. The input must be a String or null.
 */
final class FlappyBirdKeyFunction implements com.a.a.a.e {
  private static final FlappyBirdKeyFunction INSTANCE = new FlappyBirdKeyFunction();

  private FlappyBirdKeyFunction() {
  }

  public static com.a.a.a.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    return FlappyBirdSeatItemView.access$3200((java.lang.String) input);
  }
}
