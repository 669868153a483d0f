/*
 * Single shared, stateless ApiResultCallback that forwards the code, message and extra to
 * LiveHundredTyrantHistoryDialog's static onTodayRecordsLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class HundredTyrantTodayRecordsErrorCallback implements ApiResultCallback {
  private final static HundredTyrantTodayRecordsErrorCallback instance = new HundredTyrantTodayRecordsErrorCallback();

  private HundredTyrantTodayRecordsErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override
  public void onResult(DataClient.Code code, String msg, Object extra) {
    // The extra is cast to List: null passes through, and any other type throws
    // ClassCastException.
    LiveHundredTyrantHistoryDialog.onTodayRecordsLoaded(code, msg, (java.util.List) extra);
  }
}
