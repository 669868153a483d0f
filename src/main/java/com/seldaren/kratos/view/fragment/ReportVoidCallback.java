/*
 * Adapts a SuccessCallback to the report fragment by calling onReportSuccess with the result cast
 * to Void.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;


final class ReportVoidCallback implements SuccessCallback {
  private final ReportFragment fragment;

  private ReportVoidCallback(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object result) {
    // A cast to Void succeeds only for null, so any non-null result throws ClassCastException
    // here.
    fragment.onReportSuccess((Void)result);
  }

  public static SuccessCallback create(ReportFragment fragment) {
    return new ReportVoidCallback(fragment);
  }

  private static SuccessCallback newInstance(ReportFragment fragment) {
    return new ReportVoidCallback(fragment);
  }
}
