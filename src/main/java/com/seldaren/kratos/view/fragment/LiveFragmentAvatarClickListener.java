/*
 * Binds one LiveFragment to a view's click so that onAvatarClick runs on it; the fragment is fixed
 * at construction and never replaced.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment strongly, so the fragment stays reachable as long as any view keeps this
 * listener.
 */
final class LiveFragmentAvatarClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private LiveFragmentAvatarClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a fresh listener; newInstance below builds the same thing but is private.
   */
  public static View.OnClickListener create(LiveFragment fragment) {
    return new LiveFragmentAvatarClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveFragment fragment) {
    return new LiveFragmentAvatarClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is handed over unchanged.
    fragment.onAvatarClick(view);
  }
}
