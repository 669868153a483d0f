/*
 * Forwards each click to onLeaveOwnerBack on the LiveActivity passed to create, with the clicked
 * view; the private constructor makes create the way to get one.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityLeaveOwnerBackClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityLeaveOwnerBackClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onLeaveOwnerBack(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityLeaveOwnerBackClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityLeaveOwnerBackClickListener(activity);
  }
}
