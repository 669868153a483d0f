package com.seldaren.kratos.view.customview;

/**
 * Identical to the First runnable: it runs cleanScreenIfReady on the captured view.
 */
final class StoryItemViewThirdRunnable implements Runnable {
  private final StoryItemView view;

  private StoryItemViewThirdRunnable(StoryItemView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.cleanScreenIfReady();
  }

  public static Runnable create(StoryItemView view) {
    return new StoryItemViewThirdRunnable(view);
  }
}
