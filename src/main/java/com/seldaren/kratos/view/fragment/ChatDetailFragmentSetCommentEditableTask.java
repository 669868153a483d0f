/*
 * Holds a fragment and a boolean so that setCommentEditable can be called with that value later,
 * by whatever runs the task; create builds it.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Runnable passing a flag fixed at creation to ChatDetailFragment.setCommentEditable.
 */
final class ChatDetailFragmentSetCommentEditableTask implements Runnable {
  private final ChatDetailFragment fragment;

  /**
   * Set once; every run passes the same value.
   */
  private final boolean flag;

  private ChatDetailFragmentSetCommentEditableTask(ChatDetailFragment fragment, boolean flag) {
    this.fragment = fragment;
    this.flag = flag;
  }

  @Override
  public void run() {
    fragment.setCommentEditable(flag);
  }

  /**
   * Build one task per value: create(f, true) and create(f, false) give two tasks, and each passes
   * only its own flag.
   */
  public static Runnable create(ChatDetailFragment fragment, boolean flag) {
    return new ChatDetailFragmentSetCommentEditableTask(fragment, flag);
  }

  private static Runnable newInstance(ChatDetailFragment fragment, boolean flag) {
    return new ChatDetailFragmentSetCommentEditableTask(fragment, flag);
  }
}
