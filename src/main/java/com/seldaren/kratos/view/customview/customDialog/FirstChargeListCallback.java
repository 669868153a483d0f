/*
 * Success callback that casts the loaded object to a List and hands it to the dialog's
 * setCurrencies; a non-List result throws ClassCastException.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;

final class FirstChargeListCallback implements SuccessCallback {
  private final LiveFirstChargeDialog dialog;

  private FirstChargeListCallback(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static SuccessCallback of(LiveFirstChargeDialog dialog) {
    return new FirstChargeListCallback(dialog);
  }

  @Override
  public void onSuccess(Object o) {
    dialog.setCurrencies((java.util.List) o);
  }
}
