/*
 * Result callback that holds a LivePluginsDialog and a UserDetailInfo. Every result, whatever its
 * code, goes to onUserInfoFailed together with the stored info, the code, the message and the
 * value cast to Integer.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserResponseHandler implements ApiResultCallback {
  private final LivePluginsDialog dialog;
  private final UserDetailInfo info;

  private UserResponseHandler(LivePluginsDialog dialog, UserDetailInfo info) {
    this.dialog = dialog;
    this.info = info;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object value) {
    // A null value passes the Integer cast, while a value of any other type throws
    // ClassCastException here.
    dialog.onUserInfoFailed(info, code, message, (Integer) value);
  }

  public static ApiResultCallback newInstance(LivePluginsDialog dialog, UserDetailInfo info) {
    return new UserResponseHandler(dialog, info);
  }
}
