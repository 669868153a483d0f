package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onCloseClick, which dismisses it.
 */
final class HistoryRecordCloseClickListener implements android.view.View.OnClickListener {
  private final HistoryRecordDialog dialog;

  private HistoryRecordCloseClickListener(HistoryRecordDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(HistoryRecordDialog dialog) {
    return new HistoryRecordCloseClickListener(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    dialog.onCloseClick(view);
  }
}
