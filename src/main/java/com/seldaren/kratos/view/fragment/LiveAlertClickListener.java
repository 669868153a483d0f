package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to LiveAlertFragment.access$3200, passing the fragment and the clicked view.
 */
final class LiveAlertClickListener implements View.OnClickListener {
  private final LiveAlertFragment fragment;

  private LiveAlertClickListener(LiveAlertFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveAlertFragment fragment) {
    return new LiveAlertClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
