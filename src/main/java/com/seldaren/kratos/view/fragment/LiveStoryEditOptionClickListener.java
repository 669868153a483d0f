/*
 * Passes each click, with the clicked view, to a LiveStoryEditFragment's onEditOptionClick; the
 * listener adds no logic of its own and keeps its fragment for its whole life.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditOptionClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditOptionClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditOptionClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditOptionClickListener(fragment);
  }
}
