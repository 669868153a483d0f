/*
 * Connects the cover panel's save control to its fragment, so that a click reaches
 * presenter.saveCover through onSaveCoverClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the fragment's onSaveCoverClick. Each create call returns a new listener bound
 * to its own fragment.
 */
final class LiveSelectCoverSaveClickListener implements View.OnClickListener {
  /**
   * Strong reference: the fragment stays reachable while the save view keeps this listener.
   */
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverSaveClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverSaveClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverSaveClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // When showItems has disabled the save view after an empty list, Android delivers no clicks
    // here.
    this.fragment.onSaveCoverClick(view);
  }
}
