/*
 * Adapts a LiveStoryEditFragment to View.OnClickListener: each click on the view it is attached to
 * is passed, with that view, to the fragment's onEditActionClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveStoryEditActionClickListener implements View.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditActionClickListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEditActionClick(view);
  }

  public static View.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditActionClickListener(fragment);
  }
}
