/*
 * Holds one FlappyBirdSeatItemView and hands each Map.Entry it receives to that view's applyEntry,
 * acting as a stream Consumer.
 */
package com.seldaren.kratos.view.customview;

import java.util.Map;

final class FlappyBirdEntryHandler implements com.annimon.stream.function.Consumer {
  private final FlappyBirdSeatItemView view;

  private FlappyBirdEntryHandler(FlappyBirdSeatItemView view) {
    this.view = view;
  }

  public static com.annimon.stream.function.Consumer create(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryHandler(view);
  }

  private static com.annimon.stream.function.Consumer createCopy(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryHandler(view);
  }

  @Override
  public void accept(final Object entry) {
    // The raw cast means any non-entry input throws ClassCastException before the view is reached.
    view.applyEntry((Map.Entry) entry);
  }
}
