package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to the handsel dialog's onConfirmClick. It keeps only the dialog, so any view can
 * share it.
 */
final class HandselCenterCloseClickListener implements android.view.View.OnClickListener {
  private final HandselCenterDialog dialog;

  private HandselCenterCloseClickListener(HandselCenterDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HandselCenterDialog dialog) {
    return new HandselCenterCloseClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onConfirmClick(view);
  }
}
