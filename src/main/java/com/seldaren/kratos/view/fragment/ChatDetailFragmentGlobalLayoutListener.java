package com.seldaren.kratos.view.fragment;

import android.view.ViewTreeObserver;

/**
 * Calls checkKeyboard on every layout pass of the observed tree; the fragment stays
 * reachable until this listener is removed.
 */
final class ChatDetailFragmentGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentGlobalLayoutListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    fragment.checkKeyboard();
    }

  public static ViewTreeObserver.OnGlobalLayoutListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentGlobalLayoutListener(fragment);
  }

  private static ViewTreeObserver.OnGlobalLayoutListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentGlobalLayoutListener(fragment);
  }
}
