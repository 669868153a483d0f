/*
 * Passes each click and its view to a LiveStoryEditFragment's onEditToolClick; the constructor is
 * private, so create() is the only way to get one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditToolClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditToolClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditToolClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditToolClickListener(fragment);
  }
}
