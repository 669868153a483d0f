/*
 * Stateless, shared ApiResultCallback that hands every result code, message and payload to the
 * static LiveChatFragment.onCodeCallback; it holds no fragment, so getInstance always returns the
 * same object.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class LiveChatPermissionErrorListener implements ApiResultCallback {
  private static final LiveChatPermissionErrorListener INSTANCE = new LiveChatPermissionErrorListener();

  private LiveChatPermissionErrorListener() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // A non-null payload of another type throws ClassCastException here; null passes the cast.
    LiveChatFragment.onCodeCallback(code, message, (PrivatePermissionResponse) data);
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }
}
