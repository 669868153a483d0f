/*
 * Forwards each click to onShareQZoneClick on the LiveActivity passed to create, with the clicked
 * view; create returns a new listener every time.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivityShareQZoneClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivityShareQZoneClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onShareQZoneClick(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivityShareQZoneClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivityShareQZoneClickListener(activity);
  }
}
