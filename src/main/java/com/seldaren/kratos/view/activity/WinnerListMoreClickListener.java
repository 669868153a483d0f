package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Clicks are routed to WinnerListActivity.onBestHisCoinNumClick with the clicked view. The activity stays
 * referenced while this listener is held.
 */
final class WinnerListMoreClickListener implements View.OnClickListener {
  private final WinnerListActivity activity;

  private WinnerListMoreClickListener(WinnerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBestHisCoinNumClick(view);
  }

  public static View.OnClickListener create(WinnerListActivity activity) {
    return new WinnerListMoreClickListener(activity);
  }

  private static View.OnClickListener newInstance(WinnerListActivity activity) {
    return new WinnerListMoreClickListener(activity);
  }
}
