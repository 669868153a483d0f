/*
 * Routes clicks on the view it is set on to one MainTabPageActivity's onMessageTabClicked. The
 * activity is supplied once through create.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MainTabPageTapListener implements View.OnClickListener {
  private final MainTabPageActivity activity;

  private MainTabPageTapListener(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is forwarded as is, and the listener adds nothing of its own.
    activity.onMessageTabClicked(view);
  }

  public static View.OnClickListener create(MainTabPageActivity activity) {
    return new MainTabPageTapListener(activity);
  }

  private static View.OnClickListener newInstance(MainTabPageActivity activity) {
    return new MainTabPageTapListener(activity);
  }
}
