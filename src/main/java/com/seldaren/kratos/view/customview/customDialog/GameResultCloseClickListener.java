package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to the dialog's onConfirmClick. It holds only the dialog, so one instance can serve
 * any view.
 */
final class GameResultCloseClickListener implements android.view.View.OnClickListener {
  private final GameResultCenterDialog dialog;

  private GameResultCloseClickListener(GameResultCenterDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(GameResultCenterDialog dialog) {
    return new GameResultCloseClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onConfirmClick(view);
  }
}
