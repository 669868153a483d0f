/*
 * Connects the today-record control of the hundred-tyrant history dialog to
 * LiveHundredTyrantHistoryDialog.onTodayRecordClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onTodayRecordClick, passing along the clicked
 * view.
 */
final class HundredTyrantTodayRecordClickDelegate implements android.view.View.OnClickListener {
  /**
   * The one dialog this listener serves, fixed when of() is called.
   */
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantTodayRecordClickDelegate(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantTodayRecordClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // Nothing is filtered or stored, so each click reaches the dialog.
    dialog.onTodayRecordClick(view);
  }
}
