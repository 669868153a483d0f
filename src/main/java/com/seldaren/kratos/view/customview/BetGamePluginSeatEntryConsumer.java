/*
 * Wraps one seat view as a stream Consumer, so a forEach over a map's entry set binds each entry
 * to that view through bindSeatEntry.
 */
package com.seldaren.kratos.view.customview;

import java.util.Map;

/**
 * Hands each incoming element to the seat view as a map entry.
 */
final class BetGamePluginSeatEntryConsumer implements com.annimon.stream.function.Consumer {
  private final BetGamePluginSeatItemView view;

  private BetGamePluginSeatEntryConsumer(BetGamePluginSeatItemView view) {
    this.view = view;
  }

  /**
   * of only forwards to create; every call yields a new consumer holding the given view.
   */
  public static com.annimon.stream.function.Consumer of(BetGamePluginSeatItemView view) {
    return create(view);
  }

  private static com.annimon.stream.function.Consumer create(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatEntryConsumer(view);
  }

  /**
   * Raw cast: anything that is not a Map.Entry throws ClassCastException, and the key and value
   * types are not checked.
   */
  @Override
  public void accept(Object obj) {
    this.view.bindSeatEntry((Map.Entry) obj);
  }
}
