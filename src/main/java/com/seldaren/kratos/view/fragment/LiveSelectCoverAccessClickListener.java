package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the static handleViewClick, passing the fragment captured at creation
 * together with the clicked view.
 */
final class LiveSelectCoverAccessClickListener implements View.OnClickListener {
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverAccessClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverAccessClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverAccessClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    LiveSelectCoverFragment.handleViewClick(this.fragment, view);
  }
}
