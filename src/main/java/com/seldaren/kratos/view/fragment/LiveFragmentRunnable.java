/*
 * Wraps a LiveFragment as a Runnable whose run attaches the fragment's animation views, so that
 * step can be passed to any code that takes a Runnable.
 */
package com.seldaren.kratos.view.fragment;

final class LiveFragmentRunnable implements Runnable {
  private final LiveFragment fragment;

  private LiveFragmentRunnable(LiveFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveFragment fragment) {
    return new LiveFragmentRunnable(fragment);
  }

  private static Runnable newInstance(LiveFragment fragment) {
    return new LiveFragmentRunnable(fragment);
  }

  /**
   * Calls the fragment directly on whatever thread runs this task, with no switch of thread.
   */
  @Override
  public void run() {
    fragment.attachAnimationViews();
  }
}
