package com.seldaren.kratos.view.customview;

/**
 * Passes each accepted value to setUp on the seat item view.
 */
final class BetGamePluginSeatConsumer
    implements com.a.a.a.d {
  private final BetGamePluginSeatItemView view;

  private BetGamePluginSeatConsumer(BetGamePluginSeatItemView view) {
    this.view = view;
  }

  @Override
  public void accept(Object value) {
    // A value that is not an Integer throws ClassCastException here.
    view.setUp((Integer) value);
  }

  public static com.a.a.a.d create(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatConsumer(view);
  }

  private static com.a.a.a.d newInstance(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatConsumer(view);
  }
}
