package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onRecentTabClick and passes the view through.
 */
final class HomeFragmentSecondClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentSecondClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onRecentTabClick(view);
  }

  /**
   * Each call returns a new listener tied to the given fragment.
   */
  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentSecondClickListener(fragment);
  }

  private static View.OnClickListener newListener(HomeFragment fragment) {
    return new HomeFragmentSecondClickListener(fragment);
  }
}
