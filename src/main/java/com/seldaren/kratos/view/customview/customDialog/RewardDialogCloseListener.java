package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards the dialog and the clicked view to HundredWinRewardDialog.access$3100. The dialog is
 * held strongly.
 */
final class RewardDialogCloseListener implements View.OnClickListener {
  private final HundredWinRewardDialog dialog;

  private RewardDialogCloseListener(HundredWinRewardDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onClick(view);
  }

  public static View.OnClickListener create(HundredWinRewardDialog dialog) {
    return new RewardDialogCloseListener(dialog);
  }
}
