/*
 * Forwards clicks from the view it is set on to a LiveStoryEditFragment's onEditButtonClick,
 * passing the clicked view along; the constructor is private, so create() is the only way to build
 * one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditButtonClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditButtonClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditButtonClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditButtonClickListener(fragment);
  }
}
