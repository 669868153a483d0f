/*
 * Routes a dialog button or item press to the static OtherUserProfileFragment.onReportDialogClick.
 * It hands over the stored fragment together with the DialogInterface and the which code that the
 * dialog reports for the press. create builds a new instance around the given fragment on each
 * call.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;


final class OtherUserProfileFragmentDialogClickListener implements DialogInterface.OnClickListener {
  private final OtherUserProfileFragment fragment;

  private OtherUserProfileFragmentDialogClickListener(OtherUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    OtherUserProfileFragment.onReportDialogClick(fragment, dialog, which);
  }

  public static DialogInterface.OnClickListener create(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentDialogClickListener(fragment);
  }

  private static DialogInterface.OnClickListener newInstance(OtherUserProfileFragment fragment) {
    return new OtherUserProfileFragmentDialogClickListener(fragment);
  }
}
