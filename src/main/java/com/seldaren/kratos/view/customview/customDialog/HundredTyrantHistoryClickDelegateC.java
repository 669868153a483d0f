package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onSingleRecordClick, passing along the clicked
 * view.
 */
final class HundredTyrantHistoryClickDelegateC implements android.view.View.OnClickListener {
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantHistoryClickDelegateC(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantHistoryClickDelegateC(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    dialog.onSingleRecordClick(view);
  }
}
