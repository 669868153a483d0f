/*
 * Forwards clicks on the view it is attached to into a LiveStoryEditFragment's onEditPanelClick,
 * handing over that view; create() supplies a new instance on each call.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditPanelClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditPanelClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditPanelClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditPanelClickListener(fragment);
  }
}
