package com.seldaren.kratos.view.customview;

import java.util.Map;

/**
 * Holds the seat view it was made for and passes each Map.Entry to applyEntry. Any other
 * input type throws ClassCastException.
 */
final class FlappyBirdEntryConsumer implements com.annimon.stream.function.Consumer {
  private final FlappyBirdSeatItemView view;

  private FlappyBirdEntryConsumer(FlappyBirdSeatItemView view) {
    this.view = view;
  }

  public static com.annimon.stream.function.Consumer create(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryConsumer(view);
  }

  private static com.annimon.stream.function.Consumer createCopy(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryConsumer(view);
  }

  @Override
  public void accept(final Object entry) {
    view.applyEntry((Map.Entry) entry);
  }
}
