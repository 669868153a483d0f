/*
 * Adapts a LiveTaskCenterFragment to View.OnClickListener by sending every click, with the clicked
 * view, to the fragment's onClicked; each create() call builds a new instance.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveTaskCenterClickListener implements View.OnClickListener {
  private final LiveTaskCenterFragment fragment;

  private LiveTaskCenterClickListener(LiveTaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onClicked(view);
  }

  public static View.OnClickListener create(LiveTaskCenterFragment fragment) {
    return new LiveTaskCenterClickListener(fragment);
  }
}
