/*
 * Binds one LiveFragment to a click on the reward icon so that onRewardIconClick runs on it; the
 * fragment is set once by the private constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment strongly, so the fragment stays reachable for as long as any view keeps this
 * listener.
 */
final class LiveFragmentRewardIconClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private LiveFragmentRewardIconClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a fresh listener; newInstance below is a private copy of this path.
   */
  public static View.OnClickListener create(LiveFragment fragment) {
    return new LiveFragmentRewardIconClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveFragment fragment) {
    return new LiveFragmentRewardIconClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // One call per click, passing the view as reported.
    fragment.onRewardIconClick(view);
  }
}
