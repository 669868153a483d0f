/*
 * Forwards each click to onShareMomentsClick on the LiveActivity passed to create, handing over
 * the clicked view; the private constructor leaves create as the way in.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityShareMomentsClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityShareMomentsClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onShareMomentsClick(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityShareMomentsClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityShareMomentsClickListener(activity);
  }
}
