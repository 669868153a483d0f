package com.seldaren.kratos.view.customview;

/**
 * Calls cleanScreenIfReady when run and keeps a strong reference to the view until discarded.
 */
final class StoryItemViewFirstRunnable implements Runnable {
  private final StoryItemView view;

  private StoryItemViewFirstRunnable(StoryItemView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.cleanScreenIfReady();
  }

  public static Runnable create(StoryItemView view) {
    return new StoryItemViewFirstRunnable(view);
  }
}
