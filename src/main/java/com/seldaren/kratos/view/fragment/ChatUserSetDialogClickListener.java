/*
 * Dialog click listener that forwards the dialog and the clicked button or item to the fragment's
 * onReportDialogClick. create builds one instance per fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

final class ChatUserSetDialogClickListener implements DialogInterface.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetDialogClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetDialogClickListener(fragment);
  }

  private static DialogInterface.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the button constant or list index supplied by the dialog, and it is passed on
    // untouched together with the dialog.
    fragment.onReportDialogClick(dialog, which);
  }
}
