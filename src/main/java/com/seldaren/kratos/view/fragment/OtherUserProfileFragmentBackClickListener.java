/*
 * Connects OtherUserProfileFragment's back icon to its static onBackClick, which finishes the host
 * activity. create() makes one listener per call, bound to a single fragment that is set at
 * construction.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Forwards clicks to OtherUserProfileFragment.onBackClick and holds the fragment while the view
 * keeps the listener.
 */
final class OtherUserProfileFragmentBackClickListener implements View.OnClickListener {
  /**
   * Final and set once, so clicks always reach the fragment given to create().
   */
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentBackClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on unchanged.
    OtherUserProfileFragment.onBackClick(fragment, view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentBackClickListener(fragment);
  }
}
