package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onFollowTabClick. Only create builds one.
 */
final class DiscoverFragmentFirstClickListener implements View.OnClickListener {
  private final DiscoverFragment fragment;

  private DiscoverFragmentFirstClickListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onFollowTabClick(arg0);
  }

  public static View.OnClickListener create(DiscoverFragment fragment) {
    return new DiscoverFragmentFirstClickListener(fragment);
  }
}
