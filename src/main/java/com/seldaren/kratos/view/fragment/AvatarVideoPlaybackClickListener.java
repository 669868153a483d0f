/*
 * Relays a View click to AvatarFragment.onVideoPlaybackClicked with the clicked view; it is built
 * through create because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to AvatarFragment.onVideoPlaybackClicked. Each instance holds one fragment, so it
 * cannot be shared across fragments.
 */
final class AvatarVideoPlaybackClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarVideoPlaybackClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on unchanged, so one instance set on several views lets the
    // fragment tell them apart.
    fragment.onVideoPlaybackClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarVideoPlaybackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarVideoPlaybackClickListener(fragment);
  }
}
