/*
 * Forwards a success callback to BigImageActivity.onVoidResult, adding the url captured at
 * creation because the result itself carries no data.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;

final class BigImageActivityVoidCallback implements SuccessCallback {
  private final BigImageActivity activity;

  private final String url;

  private BigImageActivityVoidCallback(BigImageActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onSuccess(Object result) {
    // Void has no instances, so only null casts cleanly; any other object throws
    // ClassCastException.
    activity.onVoidResult(url, (Void) result);
  }

  public static SuccessCallback create(BigImageActivity activity, String url) {
    return new BigImageActivityVoidCallback(activity, url);
  }

  private static SuccessCallback newInstance(BigImageActivity activity, String url) {
    return new BigImageActivityVoidCallback(activity, url);
  }
}
