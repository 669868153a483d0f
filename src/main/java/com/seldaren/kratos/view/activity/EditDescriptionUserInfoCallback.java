package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Passes a success result to the activity through onUserInfoUpdated; the result is cast to
 * UserDetailInfo, so any other type throws ClassCastException.
 */
final class EditDescriptionUserInfoCallback implements SuccessCallback {
  private final EditDescriptionActivity activity;

  private EditDescriptionUserInfoCallback(EditDescriptionActivity activity) {
    this.activity = activity;
  }

  public static SuccessCallback create(EditDescriptionActivity activity) {
    return new EditDescriptionUserInfoCallback(activity);
  }

  private static SuccessCallback createAlternate(EditDescriptionActivity activity) {
    return new EditDescriptionUserInfoCallback(activity);
  }

  @Override
  public void onSuccess(Object result) {
    activity.onUserInfoUpdated((UserDetailInfo) result);
  }
}
