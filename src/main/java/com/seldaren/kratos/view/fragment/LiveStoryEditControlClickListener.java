/*
 * Hands each click to a LiveStoryEditFragment's onEditControlClick along with the clicked view;
 * create() builds a new instance on every call.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditControlClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditControlClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditControlClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditControlClickListener(fragment);
  }
}
