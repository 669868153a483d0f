/*
 * Passes the code, message and extra of a single-records request to the static
 * LiveHundredTyrantHistoryDialog.onSingleRecordsLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

/**
 * Shared stateless failure callback. It holds no dialog and forwards to onSingleRecordsLoaded.
 * extra must be a List or null.
 */
final class HundredTyrantSingleRecordsErrorCallback implements ApiResultCallback {
  /**
   * Created once at class load; getInstance always returns this object, so every request shares
   * it.
   */
  private final static HundredTyrantSingleRecordsErrorCallback instance = new HundredTyrantSingleRecordsErrorCallback();

  private HundredTyrantSingleRecordsErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override
  public void onResult(DataClient.Code code, String msg, Object extra) {
    // A null extra passes the cast and reaches the handler as null, alongside the unchanged code
    // and message.
    LiveHundredTyrantHistoryDialog.onSingleRecordsLoaded(code, msg, (java.util.List) extra);
  }
}
