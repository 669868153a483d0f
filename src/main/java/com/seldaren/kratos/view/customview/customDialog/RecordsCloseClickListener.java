package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards clicks to the records dialog's onCloseClick, which dismisses it.
 */
final class RecordsCloseClickListener implements View.OnClickListener {

  private final BaccaratHistoryDialog2 dialog;

  private RecordsCloseClickListener(BaccaratHistoryDialog2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }

  public static View.OnClickListener create(BaccaratHistoryDialog2 dialog) {
    return new RecordsCloseClickListener(dialog);
  }

}
