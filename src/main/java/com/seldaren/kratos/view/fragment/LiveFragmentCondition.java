/*
 * Adapts a LiveFragment to BackPressListener by handing each back press to the fragment's
 * handleBackPress method.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveFragmentCondition implements BackPressListener {
  private final LiveFragment fragment;

  private LiveFragmentCondition(LiveFragment fragment) {
    this.fragment = fragment;
  }

  public static BackPressListener create(LiveFragment fragment) {
    return new LiveFragmentCondition(fragment);
  }

  private static BackPressListener newInstance(LiveFragment fragment) {
    return new LiveFragmentCondition(fragment);
  }

  /**
   * The boolean is passed through unchanged, so the caller receives exactly the answer the
   * fragment gives.
   */
  @Override
  public boolean onBackPressed() {
    return fragment.handleBackPress();
  }
}
