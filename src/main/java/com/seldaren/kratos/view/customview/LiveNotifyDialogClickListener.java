/*
 * Single shared dialog listener with no state: each click forwards the dialog and the button index
 * to the static LiveNotifyView.onCancelEnter, and getInstance always returns the same object.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

final class LiveNotifyDialogClickListener implements DialogInterface.OnClickListener {
  private static final LiveNotifyDialogClickListener INSTANCE = new LiveNotifyDialogClickListener();

  private LiveNotifyDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LiveNotifyView.onCancelEnter(dialog, which);
  }
}
