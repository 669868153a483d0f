/*
 * Stateless shared ApiResultCallback that forwards each result's code, message and extra to
 * LiveFirstChargeDialog's static onCurrenciesLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class FirstChargeErrorCallback implements ApiResultCallback {
  private final static FirstChargeErrorCallback instance = new FirstChargeErrorCallback();

  private FirstChargeErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override
  public void onResult(DataClient.Code code, String msg, Object extra) {
    // A non-List extra throws ClassCastException; a null extra passes through.
    LiveFirstChargeDialog.onCurrenciesLoaded(code, msg, (java.util.List) extra);
  }
}
