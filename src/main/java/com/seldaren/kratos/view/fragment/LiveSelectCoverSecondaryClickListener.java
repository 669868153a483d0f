package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the fragment's onSecondaryClick. Each create call returns a new listener
 * bound to the fragment passed in.
 */
final class LiveSelectCoverSecondaryClickListener implements View.OnClickListener {
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverSecondaryClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverSecondaryClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverSecondaryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onSecondaryClick(view);
  }
}
