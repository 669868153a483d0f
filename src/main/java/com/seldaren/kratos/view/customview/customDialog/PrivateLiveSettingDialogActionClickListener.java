/*
 * Wraps a PrivateLiveSettingDialog as a click listener; each click calls onActionSelected with the
 * clicked view, and the listener keeps the dialog reachable while registered.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveSettingDialogActionClickListener implements View.OnClickListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogActionClickListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onActionSelected(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogActionClickListener(dialog);
  }
}
