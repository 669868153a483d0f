/*
 * Wraps a LiveStoryEditFragment's refreshStory as a Runnable, so the call happens on whichever
 * thread runs it, using the fragment captured at create() time.
 */
package com.seldaren.kratos.view.fragment;

final class LiveStoryEditRefreshRunnable implements Runnable {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditRefreshRunnable(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshStory();
  }

  public static Runnable create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditRefreshRunnable(fragment);
  }
}
