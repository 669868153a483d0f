/*
 * Bridges a data-layer error callback to the static BaseActivity.handleLiveKeyError. It supplies
 * the clipboard manager captured at creation along with the error code, message and result.
 */
package com.seldaren.kratos.view.activity;

import android.content.ClipboardManager;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;

final class BaseActivityClipboardErrorCallback implements ErrorCallback {
  private final ClipboardManager manager;

  private BaseActivityClipboardErrorCallback(ClipboardManager manager) {
    this.manager = manager;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object result) {
    // Casting null succeeds, so a missing result reaches the handler as null; a result of another
    // type throws ClassCastException.
    BaseActivity.handleLiveKeyError(manager, code, message, (PrivateLiveInfoResponse) result);
  }

  public static ErrorCallback create(ClipboardManager manager) {
    return new BaseActivityClipboardErrorCallback(manager);
  }

  private static ErrorCallback newInstance(ClipboardManager manager) {
    return new BaseActivityClipboardErrorCallback(manager);
  }
}
