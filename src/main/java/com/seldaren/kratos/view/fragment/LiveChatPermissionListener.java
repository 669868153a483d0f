/*
 * Success callback bound to one LiveChatFragment that passes the returned data, cast to
 * PrivatePermissionResponse, to its updatePermission.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class LiveChatPermissionListener implements SuccessCallback {
  private final LiveChatFragment fragment;

  private LiveChatPermissionListener(LiveChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object data) {
    // Data of any other non-null type throws ClassCastException; null reaches updatePermission as
    // is.
    fragment.updatePermission((PrivatePermissionResponse) data);
  }

  public static SuccessCallback create(LiveChatFragment fragment) {
    return new LiveChatPermissionListener(fragment);
  }
}
