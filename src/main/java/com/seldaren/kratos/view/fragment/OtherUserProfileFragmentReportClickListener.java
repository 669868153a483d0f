/*
 * Lets the report control open the confirm dialog. Each click calls
 * OtherUserProfileFragment.onReportClick, which builds an AlertDialog on the fragment's activity
 * whose positive button reports the user.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Forwards view clicks to OtherUserProfileFragment.onReportClick. It keeps the fragment reachable
 * while attached.
 */
final class OtherUserProfileFragmentReportClickListener implements View.OnClickListener {
  /**
   * Fixed at construction. The static handler receives it as an argument rather than through an
   * inner-class reference.
   */
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentReportClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on, so one listener can serve several views.
    OtherUserProfileFragment.onReportClick(fragment, view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentReportClickListener(fragment);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentReportClickListener(fragment);
  }
}
