package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls scrollToEndAfterPhoto on the captured fragment and keeps that fragment referenced while
 * it exists.
 */
final class ChatDetailLoadTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailLoadTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToEndAfterPhoto();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailLoadTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailLoadTask(fragment);
  }
}
