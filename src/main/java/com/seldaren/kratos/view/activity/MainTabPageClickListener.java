/*
 * Routes clicks on any view it is attached to into one MainTabPageActivity's onLiveTabClicked. The
 * activity is fixed when create builds the listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MainTabPageClickListener implements View.OnClickListener {
  private final MainTabPageActivity activity;

  private MainTabPageClickListener(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through unchanged, so the activity can tell which view fired.
    activity.onLiveTabClicked(view);
  }

  public static View.OnClickListener create(MainTabPageActivity activity) {
    return new MainTabPageClickListener(activity);
  }

  private static View.OnClickListener newInstance(MainTabPageActivity activity) {
    return new MainTabPageClickListener(activity);
  }
}
