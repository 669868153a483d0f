/*
 * Connects the cover panel's reload control to its fragment, so that a click asks the presenter to
 * load the covers again through onReloadClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to the fragment's onReloadClick. Each create call returns a new listener
 * bound to the fragment passed in.
 */
final class LiveSelectCoverReloadClickListener implements View.OnClickListener {
  /**
   * Strong reference: the fragment stays reachable while the reload view holds this listener.
   */
  private final LiveSelectCoverFragment fragment;

  private LiveSelectCoverReloadClickListener(LiveSelectCoverFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverReloadClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveSelectCoverFragment fragment) {
    return new LiveSelectCoverReloadClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The view is passed on, though onReloadClick only calls presenter.loadCovers.
    this.fragment.onReloadClick(view);
  }
}
