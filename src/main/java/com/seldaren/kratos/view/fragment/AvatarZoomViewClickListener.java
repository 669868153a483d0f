/*
 * Relays a View click to AvatarFragment.onZoomViewClicked; create is the only factory, since the
 * constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onZoomViewClicked and holds a strong reference to that
 * fragment.
 */
final class AvatarZoomViewClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarZoomViewClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onZoomViewClicked(view);
  }

  /**
   * Returns a new instance on each call, so each view can get its own listener.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarZoomViewClickListener(fragment);
  }
}
