/*
 * Adapts ChatDetailFragment.handleLiveBack to the BackPressListener interface. create() is the
 * only way to build one from outside the class, and each call yields a new instance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

/**
 * Back-press hook for ChatDetailFragment; the result of check() comes straight from
 * handleLiveBack, unchanged.
 */
final class ChatDetailFragmentChecker implements BackPressListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentChecker(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Holds no state of its own, so the answer depends only on the fragment at the time of the
   * press.
   */
  @Override
  public boolean onBackPressed() {
    return fragment.handleLiveBack();
    }

  public static BackPressListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentChecker(fragment);
  }

  private static BackPressListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentChecker(fragment);
  }
}
