/*
 * Forwards every click on its view to one MainTabPageActivity's onLiveTabClicked, with the
 * activity fixed when create builds the listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MainTabPageViewClickListener implements View.OnClickListener {
  private final MainTabPageActivity activity;

  private MainTabPageViewClickListener(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The view argument passes straight through, so the activity can tell which element was
    // tapped.
    activity.onLiveTabClicked(view);
  }

  public static View.OnClickListener create(MainTabPageActivity activity) {
    return new MainTabPageViewClickListener(activity);
  }

  private static View.OnClickListener newInstance(MainTabPageActivity activity) {
    return new MainTabPageViewClickListener(activity);
  }
}
