/*
 * Sends each successful response, cast to AppStateResponse, to one MainTabPageActivity's
 * applyAppState. The activity is fixed when create builds the instance.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.AppStateResponse;


final class MainTabAppStateCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private final MainTabPageActivity activity;

  private MainTabAppStateCallback(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // The callback holds the activity strongly, so the activity stays reachable for as long as
    // this callback is held.
    activity.applyAppState((AppStateResponse) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback create(MainTabPageActivity activity) {
    return new MainTabAppStateCallback(activity);
  }

  private static com.seldaren.kratos.data.api.SuccessCallback newInstance(MainTabPageActivity activity) {
    return new MainTabAppStateCallback(activity);
  }
}
