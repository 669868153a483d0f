/*
 * Click adapter built through create, which returns a new listener on each call; while a view
 * holds it, the activity it captured stays reachable.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


/**
 * Click listener that passes the clicked view to the held activity's
 * onChipClick.
 */
final class HundredBullChipClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullChipClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through as is, and this adds no checks of its own.
    activity.onChipClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullChipClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullChipClickListener(activity);
  }
}
