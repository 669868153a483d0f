/*
 * Binds one LiveFragment to a click on the comment icon so that onCommentIconClick runs on it; the
 * fragment is set once by the private constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment strongly, so the fragment stays reachable as long as any view keeps this
 * listener.
 */
final class LiveFragmentCommentIconClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private LiveFragmentCommentIconClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener per call; the private newInstance builds an identical one.
   */
  public static View.OnClickListener create(LiveFragment fragment) {
    return new LiveFragmentCommentIconClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveFragment fragment) {
    return new LiveFragmentCommentIconClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Each click makes exactly one call, passing the clicked view as is.
    fragment.onCommentIconClick(view);
  }
}
