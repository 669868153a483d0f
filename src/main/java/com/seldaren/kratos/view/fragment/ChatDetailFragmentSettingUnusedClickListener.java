/*
 * Turns a View click into ChatDetailFragment.onSettingUnused with the clicked view; create is the
 * entry point, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ChatDetailFragment.onSettingUnused and keeps the
 * fragment reachable while attached.
 */
final class ChatDetailFragmentSettingUnusedClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentSettingUnusedClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSettingUnused(view);
  }

  /**
   * Each call builds a separate instance; the fragment is kept as given, so a null shows up only
   * on the first click.
   */
  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSettingUnusedClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSettingUnusedClickListener(fragment);
  }
}
