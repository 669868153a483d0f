package com.seldaren.kratos.view.customview;

import java.util.Map;

/**
 * Bound to one seat view at creation. Each Map.Entry is handed to that view's applyEntry, and
 * anything that is not an entry throws ClassCastException.
 */
final class FlappyBirdEntryHandler implements com.a.a.a.d {
  private final FlappyBirdSeatItemView view;

  private FlappyBirdEntryHandler(FlappyBirdSeatItemView view) {
    this.view = view;
  }

  public static com.a.a.a.d create(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryHandler(view);
  }

  private static com.a.a.a.d createCopy(FlappyBirdSeatItemView view) {
    return new FlappyBirdEntryHandler(view);
  }

  @Override
  public void accept(final Object entry) {
    view.applyEntry((Map.Entry) entry);
  }
}
