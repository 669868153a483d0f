/*
 * Connects the single-record control of the hundred-tyrant history dialog to
 * LiveHundredTyrantHistoryDialog.onSingleRecordClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onSingleRecordClick, passing along the clicked
 * view.
 */
final class HundredTyrantSingleRecordClickDelegate implements android.view.View.OnClickListener {
  /**
   * The one dialog this listener serves, fixed when of() is called.
   */
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantSingleRecordClickDelegate(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantSingleRecordClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // Nothing is filtered or stored, so each click reaches the dialog.
    dialog.onSingleRecordClick(view);
  }
}
