/*
 * A Runnable that calls cleanScreenIfReady on the captured view each time it runs; since create
 * returns a new object, cancelling a posted one needs that same instance.
 */
package com.seldaren.kratos.view.customview;

/**
 * Calls cleanScreenIfReady when run and keeps a strong reference to the view until discarded.
 */
final class StoryItemViewLongPressRunnable implements Runnable {
  private final StoryItemView view;

  private StoryItemViewLongPressRunnable(StoryItemView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.cleanScreenIfReady();
  }

  public static Runnable create(StoryItemView view) {
    return new StoryItemViewLongPressRunnable(view);
  }
}
