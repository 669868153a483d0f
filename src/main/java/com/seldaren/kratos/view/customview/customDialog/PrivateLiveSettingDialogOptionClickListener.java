/*
 * Click listener tied to a single PrivateLiveSettingDialog; every click is relayed, clicked view
 * included, to onOptionSelected, and create is the only public way to get one.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveSettingDialogOptionClickListener implements View.OnClickListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogOptionClickListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onOptionSelected(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogOptionClickListener(dialog);
  }
}
