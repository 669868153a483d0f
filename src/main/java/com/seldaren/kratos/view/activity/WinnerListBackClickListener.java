/*
 * Routes clicks to WinnerListActivity.onBestWinNumClick with the clicked view, using the activity
 * captured at creation. The activity stays referenced while this listener is held.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class WinnerListBackClickListener implements View.OnClickListener {
  private final WinnerListActivity activity;

  private WinnerListBackClickListener(WinnerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBestWinNumClick(view);
  }

  public static View.OnClickListener create(WinnerListActivity activity) {
    return new WinnerListBackClickListener(activity);
  }

  private static View.OnClickListener newInstance(WinnerListActivity activity) {
    return new WinnerListBackClickListener(activity);
  }
}
