/*
 * Forwards each View click to OtherUserProfileFragment.onHeaderClick with the clicked view.
 * Because the constructor is private, callers use create, which returns a new listener per call.
 * That listener holds a strong reference to the fragment while the view keeps it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class OtherUserProfileFragmentHeaderClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentHeaderClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onHeaderClick(view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentHeaderClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentHeaderClickListener(fragment);
  }
}
