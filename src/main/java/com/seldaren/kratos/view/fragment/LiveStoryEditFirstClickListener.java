package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to onFirstClick and holds the fragment for as long as the view keeps this
 * listener.
 */
final class LiveStoryEditFirstClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditFirstClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onFirstClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditFirstClickListener(fragment);
  }
}
