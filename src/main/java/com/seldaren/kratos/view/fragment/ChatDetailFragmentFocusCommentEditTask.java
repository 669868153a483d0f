/*
 * Wraps ChatDetailFragment.focusCommentEdit as a Runnable, so the call can be handed to anything
 * that runs tasks later; create builds it.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Calls focusCommentEdit each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentFocusCommentEditTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentFocusCommentEditTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // No check of the fragment's state is made before this call.
    fragment.focusCommentEdit();
  }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFocusCommentEditTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentFocusCommentEditTask(fragment);
  }
}
