package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Forwards every click to its MoreAvatarFragment and keeps that fragment reachable while the view
 * holds the listener.
 */
final class MoreAvatarFragmentClickListener implements View.OnClickListener {
  private final MoreAvatarFragment fragment;

  private MoreAvatarFragmentClickListener(MoreAvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MoreAvatarFragment.forwardBackClick(fragment, view);
  }

  public static View.OnClickListener create(MoreAvatarFragment fragment) {
    return new MoreAvatarFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(MoreAvatarFragment fragment) {
    return new MoreAvatarFragmentClickListener(fragment);
  }
}
