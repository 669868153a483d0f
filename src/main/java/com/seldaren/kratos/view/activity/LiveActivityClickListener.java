/*
 * Forwards each click to onStartLiveClick on the LiveActivity passed to create, with the clicked
 * view; create returns a new listener each call.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onStartLiveClick(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityClickListener(activity);
  }
}
