/*
 * Forwards a view click to BaccaratHistoryRecordDialog.onCloseClick with the clicked view; create
 * keeps the constructor private and returns a plain View.OnClickListener.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class RecordsCloseClickListener implements View.OnClickListener {

  private final BaccaratHistoryRecordDialog dialog;

  private RecordsCloseClickListener(BaccaratHistoryRecordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }

  public static View.OnClickListener create(BaccaratHistoryRecordDialog dialog) {
    return new RecordsCloseClickListener(dialog);
  }

}
