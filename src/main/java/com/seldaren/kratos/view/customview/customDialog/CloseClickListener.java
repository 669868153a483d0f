/*
 * Routes a click on the banker dialog's close icon to HundredBullBankerDialog.onCloseClick, which
 * dismisses the dialog; create keeps the constructor private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  private final HundredBullBankerDialog dialog;

  private CloseClickListener(HundredBullBankerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }

  public static View.OnClickListener create(HundredBullBankerDialog dialog) {
    return new CloseClickListener(dialog);
  }
}
