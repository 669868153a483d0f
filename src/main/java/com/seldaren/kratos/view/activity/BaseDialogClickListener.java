/*
 * Turns a dialog button press into a call to onLogoutConfirmed on the BaseActivity it was built
 * for, passing the dialog and the button id; the static factory is the only way to build one.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

final class BaseDialogClickListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  private BaseDialogClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onLogoutConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener of(BaseActivity activity) {
    return new BaseDialogClickListener(activity);
  }
}
