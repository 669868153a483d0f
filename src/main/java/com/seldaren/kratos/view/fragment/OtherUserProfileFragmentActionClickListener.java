/*
 * Turns a View click into a call to OtherUserProfileFragment.onActionClick, passing the clicked
 * view. The constructor is private, so create is how callers get one. Each call returns a new
 * listener that holds a strong reference to the fragment for as long as the view keeps the
 * listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class OtherUserProfileFragmentActionClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentActionClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onActionClick(view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentActionClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentActionClickListener(fragment);
  }
}
