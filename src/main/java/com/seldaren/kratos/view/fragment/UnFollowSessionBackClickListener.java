/*
 * Routes clicks, with the clicked view, to UnFollowSessionListFragment.onBackClick; create is the
 * public way to build one, the constructor being private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onBackClick; the fragment stays reachable for as long as any view keeps this
 * listener registered.
 */
final class UnFollowSessionBackClickListener implements View.OnClickListener {
  private final UnFollowSessionListFragment fragment;

  private UnFollowSessionBackClickListener(UnFollowSessionListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener per call, so each registered view holds its own instance pointing at
   * the same fragment.
   */
  public static View.OnClickListener create(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionBackClickListener(fragment);
  }

  private static View.OnClickListener createHelper(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
