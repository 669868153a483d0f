/*
 * Turns a view click into a call of onRecentTabClick on the HomeFragment given to create, passing
 * the clicked view through.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onRecentTabClick and passes the view through.
 */
final class HomeFragmentRecentTabClickListener implements View.OnClickListener {
  /**
   * Held strongly for the listener's lifetime, so the fragment stays reachable while a view keeps
   * this listener.
   */
  private final HomeFragment fragment;

  private HomeFragmentRecentTabClickListener(HomeFragment fragment) {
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
    return new HomeFragmentRecentTabClickListener(fragment);
  }

  private static View.OnClickListener newListener(HomeFragment fragment) {
    return new HomeFragmentRecentTabClickListener(fragment);
  }
}
