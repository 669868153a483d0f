/*
 * Forwards clicks to an AvatarFragment: create wraps the fragment once, and each onClick hands the
 * clicked view, unchanged, to its onAvatarPickClicked.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Keeps one AvatarFragment and hands each clicked view to that fragment's
 * onAvatarPickClicked.
 */
final class AvatarAccessClickListener implements View.OnClickListener {
  /**
   * Set once and never checked, so a null fragment only fails, with a NullPointerException, when a
   * click arrives.
   */
  private final AvatarFragment fragment;

  private AvatarAccessClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAvatarPickClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarAccessClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarAccessClickListener(fragment);
  }
}
