/*
 * Forwards each click to selectPrivate on the LiveActivity passed to create, with the clicked
 * view; create builds a new listener per call, since the constructor is private.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class LiveActivitySelectPrivateClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveActivitySelectPrivateClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectPrivate(view);
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveActivitySelectPrivateClickListener(activity);
  }

  private static View.OnClickListener newInstance(LiveActivity activity) {
    return new LiveActivitySelectPrivateClickListener(activity);
  }
}
