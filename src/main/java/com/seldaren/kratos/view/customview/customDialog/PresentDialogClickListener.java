package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards every click to the dialog's onDiamondRechargeClicked, keeping a reference to the dialog while
 * registered.
 */
final class PresentDialogClickListener implements View.OnClickListener {
  private final PresentDialog dialog;

  private PresentDialogClickListener(PresentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onDiamondRechargeClicked(view);
  }

  public static View.OnClickListener create(PresentDialog dialog) {
    return new PresentDialogClickListener(dialog);
  }
}
