/*
 * Forwards each click to onLeaveClick on the LiveActivity passed to create, together with the
 * clicked view; each create call builds a new listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityLeaveClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityLeaveClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onLeaveClick(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityLeaveClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityLeaveClickListener(activity);
  }
}
