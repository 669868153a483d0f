/*
 * Binds one LiveFragment to a click on the mask layer; unlike the onX-named targets, the click
 * calls hideMaskLayer directly.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment strongly, so the fragment stays reachable for as long as any view keeps this
 * listener.
 */
final class LiveFragmentHideMaskLayerClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private LiveFragmentHideMaskLayerClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener per call; the private newInstance builds the same.
   */
  public static View.OnClickListener create(LiveFragment fragment) {
    return new LiveFragmentHideMaskLayerClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveFragment fragment) {
    return new LiveFragmentHideMaskLayerClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through, so hideMaskLayer receives the tapped view.
    fragment.hideMaskLayer(view);
  }
}
