/*
 * Adapts a seat item view into a stream Consumer: each object passed to accept is cast to
 * Map.Entry and handed to that view's bindSeatEntry.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.function.Consumer;

import java.util.Map;

final class BetGamePluginSeatItemViewEntryConsumer implements Consumer {
  private final BetGamePluginSeatItemView view;

  private BetGamePluginSeatItemViewEntryConsumer(BetGamePluginSeatItemView view) {
    this.view = view;
  }

  @Override
  public void accept(Object entry) {
    // Any argument that is not a Map.Entry throws ClassCastException here.
    view.bindSeatEntry((Map.Entry) entry);
  }

  public static Consumer create(BetGamePluginSeatItemView view) {
    return new BetGamePluginSeatItemViewEntryConsumer(view);
  }
}
