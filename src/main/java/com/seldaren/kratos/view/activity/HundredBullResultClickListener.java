/*
 * Forwards each click to onResultClick on the HundredBullAnimActivity passed to create, with the
 * clicked view; each create call builds a new listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class HundredBullResultClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullResultClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onResultClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullResultClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullResultClickListener(activity);
  }
}
