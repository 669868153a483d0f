package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls scrollToEndAfterEmoji on the captured fragment each time it runs. It holds no other
 * state.
 */
final class ChatDetailRefreshTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailRefreshTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToEndAfterEmoji();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailRefreshTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailRefreshTask(fragment);
  }
}
