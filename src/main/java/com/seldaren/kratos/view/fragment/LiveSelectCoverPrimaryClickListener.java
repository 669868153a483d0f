package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the fragment's onPrimaryClick. Each create call returns a new listener bound
 * to its own fragment.
 */
final class LiveSelectCoverPrimaryClickListener implements View.OnClickListener {
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverPrimaryClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverPrimaryClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverPrimaryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onPrimaryClick(view);
  }
}
