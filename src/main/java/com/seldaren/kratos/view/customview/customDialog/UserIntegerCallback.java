/*
 * Success callback that stores a LivePluginsDialog and a UserDetailInfo when it is created. When
 * the result arrives, it casts the value to Integer and passes the stored info together with that
 * number to updateUserLevel.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserIntegerCallback implements SuccessCallback {
  private final LivePluginsDialog dialog;
  private final UserDetailInfo info;

  private UserIntegerCallback(LivePluginsDialog dialog, UserDetailInfo info) {
    this.dialog = dialog;
    this.info = info;
  }

  @Override
  public void onSuccess(Object value) {
    dialog.updateUserLevel(info, (Integer) value);
  }

  public static SuccessCallback newInstance(LivePluginsDialog dialog, UserDetailInfo info) {
    return new UserIntegerCallback(dialog, info);
  }
}
