/*
 * Forwards each click to onContinueOwnerBack on the LiveActivity passed to create, handing over
 * the clicked view; the private constructor leaves create as the way to build one.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityContinueOwnerBackClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityContinueOwnerBackClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onContinueOwnerBack(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityContinueOwnerBackClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityContinueOwnerBackClickListener(activity);
  }
}
