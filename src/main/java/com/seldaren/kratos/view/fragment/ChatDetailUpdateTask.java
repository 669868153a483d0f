package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls scrollToEndAfterGift on the fragment captured at creation, every time it runs.
 */
final class ChatDetailUpdateTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailUpdateTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToEndAfterGift();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailUpdateTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailUpdateTask(fragment);
  }
}
