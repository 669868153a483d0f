/*
 * Clicks always end in onRevealClick on the captured activity, with the clicked view as the
 * argument. create builds a new instance on each call.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


/**
 * Click listener that passes the clicked view to the held activity's
 * onRevealClick.
 */
final class HundredBullViewClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullViewClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // No filtering by view: every click on any view carrying this listener reaches onRevealClick.
    activity.onRevealClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullViewClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullViewClickListener(activity);
  }
}
