package com.seldaren.kratos.view.fragment;

/**
 * Calls scrollToBottomIfReady each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentTaskFour implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentTaskFour(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToBottomIfReady();
    }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskFour(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskFour(fragment);
  }
}
