/*
 * Connects the back icon to MoreAvatarFragment. create() makes a listener bound to one fragment.
 * Each click goes through the static forwardBackClick, which calls onBackClick and so finishes the
 * host activity.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Forwards every click to its MoreAvatarFragment and keeps that fragment reachable while the view
 * holds the listener.
 */
final class MoreAvatarFragmentBackClickListener implements View.OnClickListener {
  private final MoreAvatarFragment fragment;

  private MoreAvatarFragmentBackClickListener(MoreAvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MoreAvatarFragment.forwardBackClick(fragment, view);
  }

  public static View.OnClickListener create(MoreAvatarFragment fragment) {
    return new MoreAvatarFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(MoreAvatarFragment fragment) {
    return new MoreAvatarFragmentBackClickListener(fragment);
  }
}
