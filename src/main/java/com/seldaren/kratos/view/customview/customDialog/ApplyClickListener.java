/*
 * Routes a click on the banker dialog's apply button to the dialog's package-private onApplyClick;
 * the static create keeps the constructor private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
  private final HundredBullBankerDialog dialog;

  private ApplyClickListener(HundredBullBankerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onApplyClick(view);
  }

  public static View.OnClickListener create(HundredBullBankerDialog dialog) {
    return new ApplyClickListener(dialog);
  }
}
