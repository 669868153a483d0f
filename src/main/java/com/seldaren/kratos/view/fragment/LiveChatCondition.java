/*
 * Back-press hook for a LiveChatFragment: each back press calls its removeChat and returns that
 * boolean unchanged, so the fragment alone decides the outcome.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveChatCondition implements BackPressListener {
  private final LiveChatFragment fragment;

  private LiveChatCondition(LiveChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return fragment.removeChat();
  }

  public static BackPressListener create(LiveChatFragment fragment) {
    return new LiveChatCondition(fragment);
  }
}
