/*
 * Connects the cover panel's back control to the fragment that created it; the fragment is passed
 * as an argument because onBackClick is static.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the static onBackClick, passing the fragment captured at creation
 * together with the clicked view.
 */
final class LiveSelectCoverBackClickListener implements View.OnClickListener {
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverBackClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener holding the given fragment; the private newInstance does the
   * same.
   */
  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // onBackClick ignores the view and asks the fragment's presenter to close the panel.
    LiveSelectCoverFragment.onBackClick(this.fragment, view);
  }
}
