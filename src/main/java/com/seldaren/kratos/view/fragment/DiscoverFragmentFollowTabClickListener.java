/*
 * Relays a View click to DiscoverFragment.onFollowTabClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onFollowTabClick. Only create builds one.
 */
final class DiscoverFragmentFollowTabClickListener implements View.OnClickListener {
  private final DiscoverFragment fragment;

  private DiscoverFragmentFollowTabClickListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onFollowTabClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(DiscoverFragment fragment) {
    return new DiscoverFragmentFollowTabClickListener(fragment);
  }
}
