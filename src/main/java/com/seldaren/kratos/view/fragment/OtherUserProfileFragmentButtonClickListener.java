/*
 * Turns a View click into a call to OtherUserProfileFragment.onButtonClick with the clicked view.
 * Instances come from create, which builds a new listener per call. Each listener keeps a strong
 * reference to the fragment for as long as the view holds it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class OtherUserProfileFragmentButtonClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentButtonClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onButtonClick(view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentButtonClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentButtonClickListener(fragment);
  }
}
