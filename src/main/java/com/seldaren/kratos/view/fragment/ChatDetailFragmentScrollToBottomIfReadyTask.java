/*
 * Wraps ChatDetailFragment.scrollToBottomIfReady as a Runnable, so the call can be queued and run
 * later; create is the way to build one.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Calls scrollToBottomIfReady each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentScrollToBottomIfReadyTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentScrollToBottomIfReadyTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The task keeps no flag, so running it twice calls scrollToBottomIfReady twice.
    fragment.scrollToBottomIfReady();
    }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentScrollToBottomIfReadyTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentScrollToBottomIfReadyTask(fragment);
  }
}
