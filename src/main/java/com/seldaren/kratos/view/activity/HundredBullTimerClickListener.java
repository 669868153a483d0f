/*
 * Links a view's clicks to onTimerClick on a HundredBullAnimActivity. The constructor is private,
 * so create is the way in, and it returns a distinct listener each time.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


/**
 * Click listener that passes the clicked view to the held activity's
 * onTimerClick.
 */
final class HundredBullTimerClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullTimerClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The listener keeps the activity reachable for as long as a view holds it.
    activity.onTimerClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullTimerClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullTimerClickListener(activity);
  }
}
