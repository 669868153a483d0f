package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls scrollToEndAfterMic on the captured fragment. Each run calls it again.
 */
final class ChatDetailScrollTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailScrollTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToEndAfterMic();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailScrollTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailScrollTask(fragment);
  }
}
