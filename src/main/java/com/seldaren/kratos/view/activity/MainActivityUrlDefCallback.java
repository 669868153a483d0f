/*
 * Sends each successful response, cast to RequestUrlDefResponse, to one MainActivity's
 * handleUrlResponse. The activity is fixed at construction, and create is the entry point because
 * the constructor is private.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.RequestUrlDefResponse;


final class MainActivityUrlDefCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private final MainActivity activity;

  private MainActivityUrlDefCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // A null response passes the cast, while any other type throws ClassCastException before the
    // activity is called.
    activity.handleUrlResponse((RequestUrlDefResponse) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback create(MainActivity activity) {
    return new MainActivityUrlDefCallback(activity);
  }

  private static com.seldaren.kratos.data.api.SuccessCallback newInstance(MainActivity activity) {
    return new MainActivityUrlDefCallback(activity);
  }
}
