/*
 * Routes clicks, with the clicked view, to UnFollowSessionListFragment.onIgnoreClick; the back
 * listener beside it has the same shape with a different handler.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onIgnoreClick; the fragment stays reachable for as long as any view keeps this
 * listener registered.
 */
final class UnFollowSessionIgnoreClickListener implements View.OnClickListener {
  private final UnFollowSessionListFragment fragment;

  private UnFollowSessionIgnoreClickListener(UnFollowSessionListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionIgnoreClickListener(fragment);
  }

  private static View.OnClickListener createHelper(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionIgnoreClickListener(fragment);
  }

  /**
   * Nothing is checked before forwarding, so the fragment's handler sees every click, repeated
   * taps included.
   */
  @Override
  public void onClick(View view) {
    fragment.onIgnoreClick(view);
  }
}
