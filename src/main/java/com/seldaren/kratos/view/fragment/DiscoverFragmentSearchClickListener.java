/*
 * Relays a View click to DiscoverFragment.onSearchClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onSearchClick. Only create builds one.
 */
final class DiscoverFragmentSearchClickListener implements View.OnClickListener {
  private final DiscoverFragment fragment;

  private DiscoverFragmentSearchClickListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onSearchClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(DiscoverFragment fragment) {
    return new DiscoverFragmentSearchClickListener(fragment);
  }
}
