/*
 * Packages a LiveStoryEditFragment's updateStory call as a Runnable, so it runs whenever, and on
 * whatever thread, the Runnable is executed.
 */
package com.seldaren.kratos.view.fragment;

final class LiveStoryEditUpdateRunnable implements Runnable {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditUpdateRunnable(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.updateStory();
  }

  public static Runnable create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditUpdateRunnable(fragment);
  }
}
