package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Clicks are routed to WinnerListActivity.onBestCoinNumClick with the clicked view. The activity stays
 * referenced while this listener is held.
 */
final class WinnerListShareClickListener implements View.OnClickListener {
  private final WinnerListActivity activity;

  private WinnerListShareClickListener(WinnerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBestCoinNumClick(view);
  }

  public static View.OnClickListener create(WinnerListActivity activity) {
    return new WinnerListShareClickListener(activity);
  }

  private static View.OnClickListener newInstance(WinnerListActivity activity) {
    return new WinnerListShareClickListener(activity);
  }
}
