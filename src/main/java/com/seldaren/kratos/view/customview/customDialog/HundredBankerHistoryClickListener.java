/*
 * Forwards any click to the dialog's onCloseClick. It holds only the dialog, so one instance can
 * be shared by several views.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class HundredBankerHistoryClickListener implements android.view.View.OnClickListener {
  private final HundredBankerHistoryDialog dialog;

  private HundredBankerHistoryClickListener(HundredBankerHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HundredBankerHistoryDialog dialog) {
    return new HundredBankerHistoryClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }
}
