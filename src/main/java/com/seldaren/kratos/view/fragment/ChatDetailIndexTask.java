package com.seldaren.kratos.view.fragment;

/**
 * Runnable that hands the index captured at creation to ChatDetailFragment.scrollToIndex. The value
 * cannot change after construction.
 */
final class ChatDetailIndexTask implements Runnable {
  private final ChatDetailFragment fragment;

  private final int index;

  private ChatDetailIndexTask(ChatDetailFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void run() {
    fragment.scrollToIndex(index);
  }

  public static Runnable create(ChatDetailFragment fragment, int index) {
    return new ChatDetailIndexTask(fragment, index);
  }

  private static Runnable newInstance(ChatDetailFragment fragment, int index) {
    return new ChatDetailIndexTask(fragment, index);
  }
}
