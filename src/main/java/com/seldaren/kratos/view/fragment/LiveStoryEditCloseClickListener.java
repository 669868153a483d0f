/*
 * Routes each click, with the clicked view, to a LiveStoryEditFragment's onCloseClicked; every
 * instance keeps a strong reference to its fragment while a view holds it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditCloseClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditCloseClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCloseClicked(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditCloseClickListener(fragment);
  }
}
