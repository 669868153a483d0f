package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards the clicked view to the dialog's onClick. The dialog is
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
