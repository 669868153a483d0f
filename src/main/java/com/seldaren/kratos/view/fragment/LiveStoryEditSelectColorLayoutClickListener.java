/*
 * Turns a View click into a call to LiveStoryEditFragment.onSelectColorLayoutClick, with the
 * clicked view passed on.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to onSelectColorLayoutClick. Each create call gives a new instance tied to one fragment.
 */
final class LiveStoryEditSelectColorLayoutClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditSelectColorLayoutClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The fragment gets the exact view that was tapped, so one handler can serve more than one
    // view.
    fragment.onSelectColorLayoutClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditSelectColorLayoutClickListener(fragment);
  }
}
