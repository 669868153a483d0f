/*
 * Success callback for the banker list request that hands the received payload to the dialog's
 * updateBankers.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class BankerListCallback implements SuccessCallback {
  private final HundredBullBankerDialog dialog;

  private BankerListCallback(HundredBullBankerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Object bankers) {
    // The raw cast throws ClassCastException if the payload is not a List, and its elements are
    // not checked here.
    dialog.updateBankers((List) bankers);
  }

  public static SuccessCallback create(HundredBullBankerDialog dialog) {
    return new BankerListCallback(dialog);
  }
}
