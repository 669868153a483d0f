/*
 * Routes each click on the view it is attached to into TenFlightWinRewardDialog.onSendGiftClick,
 * passing the clicked view, so that view triggers the send-gift handling.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class TenFlightWinRewardCloseListener implements View.OnClickListener {
  private final TenFlightWinRewardDialog dialog;

  private TenFlightWinRewardCloseListener(TenFlightWinRewardDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(TenFlightWinRewardDialog dialog) {
    return new TenFlightWinRewardCloseListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onSendGiftClick(view);
  }
}
