/*
 * Success callback bound to one LivePluginsDialog: the result is cast to UserDetailInfo and handed
 * to updateUserInfo, so a value of any other type fails the cast before it reaches the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class LivePluginsUserInfoCallback implements SuccessCallback {
  private final LivePluginsDialog dialog;

  private LivePluginsUserInfoCallback(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Object value) {
    dialog.updateUserInfo((UserDetailInfo) value);
  }

  public static SuccessCallback newInstance(LivePluginsDialog dialog) {
    return new LivePluginsUserInfoCallback(dialog);
  }
}
