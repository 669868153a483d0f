package com.seldaren.kratos.view.fragment;

/**
 * Calls setAdapterNotAutoRefresh each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentTaskThree implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentTaskThree(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.setAdapterNotAutoRefresh();
    }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskThree(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskThree(fragment);
  }
}
