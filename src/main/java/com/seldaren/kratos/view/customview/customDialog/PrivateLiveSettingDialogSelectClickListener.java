/*
 * Forwards each click, with its view, to the owning PrivateLiveSettingDialog's onSelectClick; the
 * listener stores only that dialog, fixed at creation through create.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveSettingDialogSelectClickListener implements View.OnClickListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogSelectClickListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onSelectClick(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogSelectClickListener(dialog);
  }
}
