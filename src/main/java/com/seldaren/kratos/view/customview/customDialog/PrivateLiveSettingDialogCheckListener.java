/*
 * Adapts PrivateLiveSettingDialog to BackPressListener: onBackPressed asks the dialog's
 * handleBackPress and returns its boolean unchanged, so the dialog alone decides the result
 * reported to the caller.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.callback.BackPressListener;

final class PrivateLiveSettingDialogCheckListener implements BackPressListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogCheckListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onBackPressed() {
    return dialog.handleBackPress();
  }

  public static BackPressListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogCheckListener(dialog);
  }
}
