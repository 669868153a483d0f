package com.seldaren.kratos.view.fragment;

/**
 * Calls runDeferredUpdate each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentTaskOne implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentTaskOne(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.runDeferredUpdate();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskOne(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentTaskOne(fragment);
  }
}
