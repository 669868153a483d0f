package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to onSecondClick. Each create call gives a new instance tied to one fragment.
 */
final class LiveStoryEditSecondClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditSecondClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSecondClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditSecondClickListener(fragment);
  }
}
