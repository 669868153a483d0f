/*
 * Passes each successful response, cast to MeContactsResponse, to one MeContactActivity's
 * onContactsLoaded. The activity is bound once through create.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.MeContactsResponse;


final class MeContactCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private final MeContactActivity activity;

  private MeContactCallback(MeContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // Any response that is neither null nor a MeContactsResponse throws ClassCastException here,
    // and the activity is not called.
    activity.onContactsLoaded((MeContactsResponse) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback create(MeContactActivity activity) {
    return new MeContactCallback(activity);
  }

  private static com.seldaren.kratos.data.api.SuccessCallback newInstance(MeContactActivity activity) {
    return new MeContactCallback(activity);
  }
}
