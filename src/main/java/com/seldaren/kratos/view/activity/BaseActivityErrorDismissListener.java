/*
 * Routes a dialog button click to the static BaseActivity.onNoticeConfirmed through one stateless
 * shared instance, handing over the dialog and the button index as received.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

final class BaseActivityErrorDismissListener implements DialogInterface.OnClickListener {
  private static final BaseActivityErrorDismissListener INSTANCE = new BaseActivityErrorDismissListener();

  private BaseActivityErrorDismissListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BaseActivity.onNoticeConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener instance() {
    return INSTANCE;
  }
}
