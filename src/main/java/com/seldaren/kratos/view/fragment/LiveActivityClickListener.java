package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to LiveActivityFragment.access$3200, passing the fragment and the clicked view.
 */
final class LiveActivityClickListener implements View.OnClickListener {
  private final LiveActivityFragment fragment;

  private LiveActivityClickListener(LiveActivityFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveActivityFragment fragment) {
    return new LiveActivityClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
