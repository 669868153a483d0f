/*
 * Forwards each click to selectPublic on the LiveActivity passed to create, passing the clicked
 * view; each create call returns a new listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivitySelectPublicClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivitySelectPublicClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectPublic(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivitySelectPublicClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivitySelectPublicClickListener(activity);
  }
}
