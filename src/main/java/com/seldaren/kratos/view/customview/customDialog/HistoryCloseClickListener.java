/*
 * Routes a click on the history dialog's close icon to HundredBullHistoryDialog.onCloseClick,
 * which dismisses the dialog; create keeps the constructor private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class HistoryCloseClickListener implements View.OnClickListener {

  private final HundredBullHistoryDialog dialog;

  private HistoryCloseClickListener(HundredBullHistoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }

  public static View.OnClickListener create(HundredBullHistoryDialog dialog) {
    return new HistoryCloseClickListener(dialog);
  }

}
