package com.seldaren.kratos.view.fragment;

/**
 * Runnable that passes the index fixed at creation to ChatDetailFragment.selectEmojiPacket. The index is
 * not range-checked here.
 */
final class ChatDetailPositionTask implements Runnable {
  private final ChatDetailFragment fragment;

  private final int index;

  private ChatDetailPositionTask(ChatDetailFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void run() {
    fragment.selectEmojiPacket(index);
  }

  public static Runnable create(ChatDetailFragment fragment, int index) {
    return new ChatDetailPositionTask(fragment, index);
  }

  private static Runnable newInstance(ChatDetailFragment fragment, int index) {
    return new ChatDetailPositionTask(fragment, index);
  }
}
