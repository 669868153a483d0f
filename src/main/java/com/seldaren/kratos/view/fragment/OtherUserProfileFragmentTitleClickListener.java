/*
 * Forwards each View click to OtherUserProfileFragment.onTitleClick with the clicked view. create
 * returns a new listener per call, because the constructor is private. Each listener holds a
 * strong reference to the fragment while attached.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class OtherUserProfileFragmentTitleClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentTitleClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onTitleClick(view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentTitleClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentTitleClickListener(fragment);
  }
}
