/*
 * Passes each successful response, cast to PrivatePermissionResponse, to one MainTabPageActivity's
 * showPrivateMsg. The activity is bound at construction, reached through create since the
 * constructor is private.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;


final class MainTabPrivatePermissionCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private final MainTabPageActivity activity;

  private MainTabPrivatePermissionCallback(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // A null response is forwarded as null, while a response of another type throws
    // ClassCastException before the activity is reached.
    activity.showPrivateMsg((PrivatePermissionResponse) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback create(MainTabPageActivity activity) {
    return new MainTabPrivatePermissionCallback(activity);
  }

  private static com.seldaren.kratos.data.api.SuccessCallback newInstance(MainTabPageActivity activity) {
    return new MainTabPrivatePermissionCallback(activity);
  }
}
