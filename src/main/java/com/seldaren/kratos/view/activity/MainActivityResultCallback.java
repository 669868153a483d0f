/*
 * Turns the API's result callback into a call on one MainActivity. Each result's code and message
 * are passed on unchanged, with the payload cast to RequestUrlDefResponse, to onUrlRequestFailed.
 * Instances come from create, because the constructor is private.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RequestUrlDefResponse;


final class MainActivityResultCallback implements com.seldaren.kratos.data.api.ApiResultCallback {
  private final MainActivity activity;

  private MainActivityResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object result) {
    // A null result passes the cast unchanged, while a payload of any other type throws
    // ClassCastException.
    activity.onUrlRequestFailed(code, message, (RequestUrlDefResponse) result);
  }

  public static com.seldaren.kratos.data.api.ApiResultCallback create(MainActivity activity) {
    return new MainActivityResultCallback(activity);
  }

  private static com.seldaren.kratos.data.api.ApiResultCallback newInstance(MainActivity activity) {
    return new MainActivityResultCallback(activity);
  }
}
