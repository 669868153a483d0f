/*
 * Adapts a BetGamePluginSeatItemView to a raw stream Consumer, so each value the consumer accepts
 * is handed to the view's setUp as an Integer.
 */
package com.seldaren.kratos.view.customview;

final class BetGamePluginSeatConsumer
    implements com.annimon.stream.function.Consumer {
  private final BetGamePluginSeatItemView view;

  private BetGamePluginSeatConsumer(BetGamePluginSeatItemView view) {
    this.view = view;
  }

  @Override
  public void accept(Object value) {
    // A value that is not an Integer fails here with ClassCastException.
    view.setUp((Integer) value);
  }

  public static com.annimon.stream.function.Consumer create(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatConsumer(view);
  }

  private static com.annimon.stream.function.Consumer newInstance(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatConsumer(view);
  }
}
