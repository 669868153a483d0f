/*
 * Binds one LiveFragment to a click on the strong box control so that onStrongBoxClick runs on it;
 * the fragment never changes after construction.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment strongly, so the fragment stays reachable for as long as any view keeps this
 * listener.
 */
final class LiveFragmentStrongBoxClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private LiveFragmentStrongBoxClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A fresh listener per call; the private newInstance builds the same kind.
   */
  public static View.OnClickListener create(LiveFragment fragment) {
    return new LiveFragmentStrongBoxClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveFragment fragment) {
    return new LiveFragmentStrongBoxClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on unchanged.
    fragment.onStrongBoxClick(view);
  }
}
