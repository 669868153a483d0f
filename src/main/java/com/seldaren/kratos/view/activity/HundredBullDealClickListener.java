/*
 * Forwards each click to onDealClick on the captured HundredBullAnimActivity, passing the clicked
 * view; create returns a new listener on every call.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class HundredBullDealClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullDealClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDealClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullDealClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullDealClickListener(activity);
  }
}
