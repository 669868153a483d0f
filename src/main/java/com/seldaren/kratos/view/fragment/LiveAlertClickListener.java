package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks, with the clicked view, to LiveAlertFragment.onBackClick of the captured fragment.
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
