/*
 * Bridges a data-layer success callback to the static BaseActivity.handlePrivateLiveKey. It
 * carries the clipboard manager and text captured at creation, so the handler receives them
 * alongside the response.
 */
package com.seldaren.kratos.view.activity;

import android.content.ClipboardManager;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;

final class BaseActivityClipboardCallback implements SuccessCallback {
  private final ClipboardManager manager;

  private final String text;

  private BaseActivityClipboardCallback(ClipboardManager manager, String text) {
    this.manager = manager;
    this.text = text;
  }

  @Override
  public void onSuccess(Object result) {
    // The untyped result is cast to PrivateLiveInfoResponse: a result of any other type throws
    // ClassCastException, while null passes through.
    BaseActivity.handlePrivateLiveKey(manager, text, (PrivateLiveInfoResponse) result);
  }

  public static SuccessCallback create(ClipboardManager manager, String text) {
    return new BaseActivityClipboardCallback(manager, text);
  }

  private static SuccessCallback newInstance(ClipboardManager manager, String text) {
    return new BaseActivityClipboardCallback(manager, text);
  }
}
