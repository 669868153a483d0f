/*
 * Turns a View click into a call to LiveStoryEditFragment.onSelectColorClick, with the clicked
 * view passed through unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to onSelectColorClick and holds the fragment for as long as the view keeps this
 * listener.
 */
final class LiveStoryEditSelectColorClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditSelectColorClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSelectColorClick(view);
  }

  /**
   * The only way to get an instance, since the constructor is private; every call wraps the given
   * fragment in a separate listener.
   */
  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditSelectColorClickListener(fragment);
  }
}
