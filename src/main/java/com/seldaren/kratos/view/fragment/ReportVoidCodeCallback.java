/*
 * Sends a failed report result to the static ReportFragment.onReportFailure, using one shared,
 * stateless instance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


final class ReportVoidCodeCallback implements ApiResultCallback {
  private static final ReportVoidCodeCallback INSTANCE = new ReportVoidCodeCallback();

  private ReportVoidCodeCallback() {

  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // Only a null data value survives the cast to Void. Any other object throws before
    // onReportFailure runs.
    ReportFragment.onReportFailure(code, message, (Void)data);
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }
}
