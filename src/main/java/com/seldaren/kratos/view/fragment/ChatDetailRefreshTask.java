package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls refreshChat on the captured fragment each time it runs. It holds no other
 * state.
 */
final class ChatDetailRefreshTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailRefreshTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshChat();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailRefreshTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailRefreshTask(fragment);
  }
}
