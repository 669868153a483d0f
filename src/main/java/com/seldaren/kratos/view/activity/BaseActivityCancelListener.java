/*
 * Adapts a dialog button click into a call to BaseActivity.onWifiDownloadCancelled, passing the
 * dialog and the button index through unchanged.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

final class BaseActivityCancelListener implements DialogInterface.OnClickListener {
  /**
   * Holds no state, so one shared instance serves every dialog that uses it.
   */
  private static final BaseActivityCancelListener INSTANCE = new BaseActivityCancelListener();

  private BaseActivityCancelListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BaseActivity.onWifiDownloadCancelled(dialog, which);
  }

  public static DialogInterface.OnClickListener instance() {
    return INSTANCE;
  }
}
