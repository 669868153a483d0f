package com.seldaren.kratos.view.customview;

/**
 * A stateless shared instance; apply casts its input to String, so other input types throw
 * ClassCastException.
 */
final class BetGamePluginSeatItemViewFunction implements com.a.a.a.e {
  private static final BetGamePluginSeatItemViewFunction INSTANCE = new BetGamePluginSeatItemViewFunction();

  private BetGamePluginSeatItemViewFunction() {
  }

  public static com.a.a.a.e get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    return BetGamePluginSeatItemView.getAmount((String) input);
  }
}
