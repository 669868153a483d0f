package com.seldaren.kratos.view.fragment;

/**
 * Runnable that calls scrollToBottomIfReady on the captured fragment, which stays referenced while the task
 * exists.
 */
final class ChatDetailSyncTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailSyncTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToBottomIfReady();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailSyncTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailSyncTask(fragment);
  }
}
