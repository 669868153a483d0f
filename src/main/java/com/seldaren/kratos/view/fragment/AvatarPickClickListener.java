/*
 * Routes a click to AvatarFragment.onAvatarPickClicked with the clicked view, letting a fragment
 * method act as a View.OnClickListener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AvatarPickClickListener implements View.OnClickListener {
  /**
   * This is a strong reference, so the fragment stays reachable while any view holds this
   * listener.
   */
  private final AvatarFragment fragment;

  private AvatarPickClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAvatarPickClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarPickClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarPickClickListener(fragment);
  }
}
