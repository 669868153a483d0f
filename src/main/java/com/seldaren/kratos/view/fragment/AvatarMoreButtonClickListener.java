/*
 * Turns a View click into a call to AvatarFragment.onMoreButtonClicked with the same view; create
 * is the entry point because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to AvatarFragment.onMoreButtonClicked. Each instance holds one fragment, so
 * it cannot be shared across fragments.
 */
final class AvatarMoreButtonClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarMoreButtonClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onMoreButtonClicked(view);
  }

  /**
   * Each call builds a fresh instance, so two views wired through create never share one listener
   * object.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarMoreButtonClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarMoreButtonClickListener(fragment);
  }
}
