package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onIgnoreClick; the fragment stays reachable for as long as any view keeps this
 * listener registered.
 */
final class UnFollowSessionSecondClickListener implements View.OnClickListener {
  private final UnFollowSessionListFragment fragment;

  private UnFollowSessionSecondClickListener(UnFollowSessionListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionSecondClickListener(fragment);
  }

  private static View.OnClickListener createHelper(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onIgnoreClick(view);
  }
}
