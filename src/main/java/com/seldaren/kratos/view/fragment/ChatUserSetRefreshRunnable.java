/*
 * Runnable that, when run, calls the fragment's resetCopyState.
 */
package com.seldaren.kratos.view.fragment;

final class ChatUserSetRefreshRunnable implements Runnable {
  private final ChatUserSetFragment fragment;

  private ChatUserSetRefreshRunnable(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(ChatUserSetFragment fragment) {
    return new ChatUserSetRefreshRunnable(fragment);
  }

  private static Runnable newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    // Nothing here switches threads, so this runs on whichever thread or Handler executes the
    // runnable.
    fragment.resetCopyState();
  }
}
