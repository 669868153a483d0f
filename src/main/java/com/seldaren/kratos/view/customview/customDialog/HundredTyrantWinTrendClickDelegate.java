/*
 * Click listener that forwards each click, with the clicked view, to the given history dialog's
 * onWinTrendClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

final class HundredTyrantWinTrendClickDelegate implements android.view.View.OnClickListener {
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantWinTrendClickDelegate(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Creates a new listener holding the dialog reference for as long as the view keeps the
   * listener.
   */
  public static android.view.View.OnClickListener of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantWinTrendClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    dialog.onWinTrendClick(view);
  }
}
