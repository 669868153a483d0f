/*
 * Turns a dialog button press into a call on BaseActivity.onLogoutConfirmed; create is the way to
 * obtain a listener for a given activity.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

/**
 * Forwards the dialog and button index to BaseActivity.onLogoutConfirmed. It does not check which
 * button was pressed.
 */
final class BaseActivityLogoutConfirmListener implements DialogInterface.OnClickListener {
  /**
   * Held for as long as the listener is, so a dialog that keeps this listener also keeps the
   * activity reachable.
   */
  private final BaseActivity activity;

  private BaseActivityLogoutConfirmListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onLogoutConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(BaseActivity activity) {
    return new BaseActivityLogoutConfirmListener(activity);
  }

  private static DialogInterface.OnClickListener newInstance(BaseActivity activity) {
    return new BaseActivityLogoutConfirmListener(activity);
  }
}
