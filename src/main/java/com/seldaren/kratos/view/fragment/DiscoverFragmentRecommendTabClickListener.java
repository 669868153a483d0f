/*
 * Relays a View click to DiscoverFragment.onRecommendTabClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onRecommendTabClick. Only create builds one.
 */
final class DiscoverFragmentRecommendTabClickListener implements View.OnClickListener {
  private final DiscoverFragment fragment;

  private DiscoverFragmentRecommendTabClickListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onRecommendTabClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(DiscoverFragment fragment) {
    return new DiscoverFragmentRecommendTabClickListener(fragment);
  }
}
