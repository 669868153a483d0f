package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks, with the clicked view, to LiveActivityFragment.onBackClick of the captured fragment.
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
